/*
 * Binds an account string to the logged-in doctor through bindAccountNo under the current session,
 * and keeps the server's RetStruct reply for callers to read with getRet.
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
 * 绑定账号的Task
 */
public class BindAccountNoTask extends SessionTask {

	/**
	 * Set through setAccount before the task runs, and passed to the server exactly as stored. No
	 * trimming or empty check happens here.
	 */
	private String account;
	private RetStruct ret;

	public BindAccountNoTask(Context context) {
		super(context);
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public RetStruct getRet() {
		return ret;
	}

	public void setRet(RetStruct ret) {
		this.ret = ret;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
		// The reply replaces ret only when the call returns normally; any declared exception
		// leaves ret unchanged.
		ret = bClient.bindAccountNo(session, account);

	}

}
