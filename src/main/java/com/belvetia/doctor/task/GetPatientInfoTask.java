/*
 * Looks up one patient's details through the blood-pressure RPC client, using the patient id fixed
 * at construction, and stores the resulting PatientInfo.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.PatientInfo;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import org.apache.thrift.TException;

public class GetPatientInfoTask extends SessionTask {
    private int patient_id;
    private PatientInfo patientInfo;

    /**
     * The patient id has no setter, so each lookup of a different patient needs a new task.
     */
    public GetPatientInfoTask(Context context, int patient_id) {
        super(context);
        this.patient_id = patient_id;
    }

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfo patientInfo) {
        this.patientInfo = patientInfo;
    }

    @Override
    protected void process(DoctorService.Client client, String sessionId) throws TException, AException,
            SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // The reply is stored as returned, so a null from the server stays null. getPatientInfo
        // also returns null if the task has not run or if the call threw.
        patientInfo = bClient.getPatientInfo(sessionId, patient_id);
    }
}
