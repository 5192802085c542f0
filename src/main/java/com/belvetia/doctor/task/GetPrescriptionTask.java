/*
 * Fetches the prescription list for the current session from the blood-pressure RPC service. No
 * other input is needed, so running the task with a valid session is enough, and the result is
 * read through getMList.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.Prescription;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import java.util.List;

import org.apache.thrift.TException;

public class GetPrescriptionTask extends SessionTask {
	private List<Prescription> mList;

	public GetPrescriptionTask(Context context) {
		super(context);
	}

	public List<Prescription> getMList() {
		return mList;
	}

	@Override
	protected void process(DoctorService.Client client, String sessionId) throws TException,
			AException, SessionExpiredException, UserNotLoginException,
			DuplicateUsernameException, WrongUsernameOrPasswordException,
			InvalidIdentifyingCodeException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
		// The reply is kept as the server returned it, with no empty-list replacement, so a null
		// reply reaches callers as null.
		mList = bClient.getPrescription(sessionId);
	}
}
