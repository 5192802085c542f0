/*
 * Requests the QR code list for the current session through the blood-pressure RPC client, and
 * exposes the result through getMList. The task takes no parameters beyond the context.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.QRCode;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import java.util.List;

import org.apache.thrift.TException;

public class GetQrcodeTask extends SessionTask {
	private List<QRCode> mList;

	public GetQrcodeTask(Context context) {
		super(context);
	}

	public List<QRCode> getMList() {
		return mList;
	}

	@Override
	protected void process(DoctorService.Client client, String sessionId) throws TException,
			AException, SessionExpiredException, UserNotLoginException,
			DuplicateUsernameException, WrongUsernameOrPasswordException,
			InvalidIdentifyingCodeException
	{
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;

		// The reply is stored as returned, so a null reply stays null. getMList also returns null
		// until process completes without throwing.
		mList = bClient.getQRCode(sessionId);
	}
}
