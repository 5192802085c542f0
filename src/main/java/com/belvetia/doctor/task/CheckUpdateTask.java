/*
 * Asks the server whether an update exists for the given version name, and keeps the returned
 * Update object. After process has run, the result is read with getUpd. The version name is fixed
 * at construction.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.Update;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import org.apache.thrift.TException;

public class CheckUpdateTask extends SessionTask {

	/**
	 * Null until process completes; a thrown exception leaves it null.
	 */
	private Update upd;

	public Update getUpd() {
		return upd;
	}

	private String mVersionName;

	public CheckUpdateTask(Context context, String versionName) {
		super(context);
		mVersionName = versionName;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException,
			DuplicateUsernameException, WrongUsernameOrPasswordException,
			InvalidIdentifyingCodeException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
		// Here the version name comes first and the session second, unlike the other calls in this
		// package, which lead with the session.
		upd = bClient.checkUpdate(mVersionName, session);

	}

}
