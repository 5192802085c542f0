/*
 * Fetches one patient's blood pressure records between a begin and an end value through the
 * blood-pressure RPC client, and holds the list for the caller to read. Set the patient id and
 * both bounds before the task runs, because process reads the fields only at that moment; a bound
 * that was never set goes to the server as 0.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.BloodPressInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class GetBloodPressDataTask extends SessionTask {
    private int patientId;
    private int time_begin;
    private int time_end;
    private List<BloodPressInfo> rList;

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(int time_begin) {
        this.time_begin = time_begin;
    }

    public int getTime_end() {
        return time_end;
    }

    public void setTime_end(int time_end) {
        this.time_end = time_end;
    }

    public GetBloodPressDataTask(Context context) {
        super(context);
    }

    public List<BloodPressInfo> getrList() {
        return rList;
    }

    public void setrList(List<BloodPressInfo> rList) {
        this.rList = rList;
    }

    @Override
    protected void process(DoctorService.Client client, String sessionId) throws TException, AException,
            SessionExpiredException, UserNotLoginException {
        // The cast throws ClassCastException unless the client handed in is the
        // BloodPressDoctorService subtype.
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        rList = bClient.requestBloodPressData(sessionId, patientId, time_begin, time_end);
        // A null reply is replaced with an empty list, so after a run that throws nothing,
        // getrList returns a list and never null.
        if (rList == null)
            rList = new ArrayList<BloodPressInfo>();
    }
}
