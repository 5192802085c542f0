/*
 * Asks the server for a phone verification code. The caller sets the phone number and type,
 * process sends them with the session through the service client, and the server's reply is kept
 * for getRet.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import org.apache.thrift.TException;

/**
 * 获取手机验证码的Task
 */
public class GetIdentifyCodeTask extends SessionTask {

	private String phoneNumber;

	private int type;

	/**
	 * Null until process has returned normally.
	 */
	private RetStruct ret;

	public GetIdentifyCodeTask(Context context) {
		super(context);
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setType(int type) {
		this.type = type;
	}

	public RetStruct getRet() {
		return ret;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException {
		// The client passed in must really be a BloodPressDoctorService.Client, or this cast
		// throws ClassCastException.
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
		ret = bClient.getIdentifyingCode(session, phoneNumber, type);
	}
}
