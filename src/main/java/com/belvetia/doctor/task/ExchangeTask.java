/*
 * Sends an amount to the server's exchange call under the session, and keeps its RetStruct reply.
 * The amount comes from the constructor but can be replaced with setAmount before the task runs,
 * because process reads the field only when it is invoked.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import org.apache.thrift.TException;

public class ExchangeTask extends SessionTask {

	/**
	 * Sent as a double exactly as stored. No check on sign, zero or fractional digits happens
	 * here.
	 */
	private double amount;
	private RetStruct ret;

	public ExchangeTask(Context context, double aAmount) {
		super(context);
		amount = aAmount;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public RetStruct getRet() {
		return ret;
	}

	public void setRet(RetStruct ret) {
		this.ret = ret;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException,
			DuplicateUsernameException, WrongUsernameOrPasswordException,
			InvalidIdentifyingCodeException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
		// The reply replaces ret only when exchange returns without throwing.
		ret = bClient.exchange(session, amount);

	}

}
