/*
 * Asks the blood-pressure RPC service for a patient's case list, passing the session id, the
 * patient id and time_n, and keeps the result for the caller. Both ints must be set before the
 * task runs, since process reads them only then; a field that was never set is sent as 0.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.CaseInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class GetCaseListByPatientIdTask extends SessionTask {
    private int time_n;
    private int patientId;
    private List<CaseInfo> rlist;

    public int getTime_n() {
        return time_n;
    }

    public void setTime_n(int time_n) {
        this.time_n = time_n;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public GetCaseListByPatientIdTask(Context context) {
        super(context);
    }

    public List<CaseInfo> getRlist() {
        return rlist;
    }

    public void setRlist(List<CaseInfo> rlist) {
        this.rlist = rlist;
    }

    @Override
    protected void process(DoctorService.Client client, String sessionId) throws TException, AException,
            SessionExpiredException, UserNotLoginException {
        // This needs the blood-pressure client subtype, because getCaseListByPatientId is called
        // on it; any other client fails here with ClassCastException.
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        rlist = bClient.getCaseListByPatientId(sessionId, patientId, time_n);
        // If the server returns null, the caller gets an empty list.
        if (rlist == null)
            rlist = new ArrayList<CaseInfo>();
    }
}
