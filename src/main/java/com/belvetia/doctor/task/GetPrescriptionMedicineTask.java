/*
 * Retrieves the medicines for the prescription id given at construction through the blood-pressure
 * RPC client, and exposes them through getMedicineList.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import java.util.List;

import org.apache.thrift.TException;

public class GetPrescriptionMedicineTask extends SessionTask {
	private int id;
	private List<Medicine> mList;

	/**
	 * id_p is copied into id, and no setter exists, so the prescription queried is fixed for the
	 * life of this task.
	 */
	public GetPrescriptionMedicineTask(Context context,int id_p) {
		super(context);
		id=id_p;
	}

	public List<Medicine> getMedicineList() {
		return mList;
	}

	@Override
	protected void process(DoctorService.Client client, String sessionId) throws TException,
			AException, SessionExpiredException, UserNotLoginException,
			DuplicateUsernameException, WrongUsernameOrPasswordException,
			InvalidIdentifyingCodeException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;

		// The reply is kept without a null guard, so getMedicineList can return null, both after a
		// null reply and before the task has run.
		mList = bClient.getPrescriptionMedicine(sessionId,id);
	}
}
