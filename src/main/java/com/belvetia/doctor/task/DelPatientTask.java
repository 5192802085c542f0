/*
 * Deletes one patient by id under the current session, and keeps the server's RetStruct reply for
 * callers to read with getRet.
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
 * 删除病人
 */
public class DelPatientTask extends SessionTask {

	private RetStruct ret;
	/**
	 * Defaults to 0, so setPatientId must be called before the task runs for a real patient to be
	 * targeted.
	 */
	private int patientId;

	public DelPatientTask(Context context) {
		super(context);
	}

	public RetStruct getRet() {
		return ret;
	}

	public void setRet(RetStruct ret) {
		this.ret = ret;
	}

	public int getPatientId() {
		return patientId;
	}

	public void setPatientId(int patientId) {
		this.patientId = patientId;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
		// On a normal return the reply overwrites ret; on an exception, ret keeps its earlier
		// value.
		ret = bClient.delPatient(session, patientId);

	}

}
