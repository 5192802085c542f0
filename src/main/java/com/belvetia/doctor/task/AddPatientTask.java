/*
 * Asks the server to add a patient, identified by id and type, under the current session, and
 * keeps the server's RetStruct reply. Callers set patientId and patientType through the setters
 * before the task runs, because process reads both fields only when it is invoked with a client
 * and session. getRet is read afterwards.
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
 * 添加病人的Task
 */
public class AddPatientTask extends SessionTask {

	/**
	 * Null until process assigns it, unless setRet was called first. If addPatient throws, the
	 * assignment is skipped and the earlier value stays.
	 */
	private RetStruct ret;
	private int patientId;
	private int patientType;

	public AddPatientTask(Context context) {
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

	public int getPatientType() {
		return patientType;
	}

	public void setPatientType(int patientType) {
		this.patientType = patientType;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException {
		// The cast throws ClassCastException if the supplied client is any other
		// DoctorService.Client.
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
		ret = bClient.addPatient(session, patientId, patientType);

	}

}
