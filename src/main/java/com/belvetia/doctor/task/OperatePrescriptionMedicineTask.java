/*
 * Sends an operation on a prescription's medicines to the blood-pressure RPC service: the
 * prescription id, the list of medicine ids and a type value, all fixed at construction. The
 * server's RetStruct is kept for getRet.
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

import java.util.List;

import org.apache.thrift.TException;

public class OperatePrescriptionMedicineTask extends SessionTask {

	private List<Integer> medicine_ids;
	private int id;
	private int type;
	private RetStruct ret;

	/**
	 * The argument order, with the prescription id first, then the medicine ids, then the type,
	 * differs from the order used in the server call. The list is stored as a reference, not
	 * copied, so changes the caller makes to it before the task runs will be sent.
	 */
	public OperatePrescriptionMedicineTask(Context context,int id_p, List<Integer> ids_p,int type_p) {
		super(context);
		medicine_ids=ids_p;
		id=id_p;
		type=type_p;
	}

	public RetStruct getRet() {
		return ret;
	}

	@Override
	protected void process(DoctorService.Client client, String sessionId) throws TException,
			AException, SessionExpiredException, UserNotLoginException,
			DuplicateUsernameException, WrongUsernameOrPasswordException,
			InvalidIdentifyingCodeException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;

		// ret stays null until this call returns without throwing.
		ret = bClient.operatePrescriptionMedicine(sessionId,id,medicine_ids, type);
	}
}
