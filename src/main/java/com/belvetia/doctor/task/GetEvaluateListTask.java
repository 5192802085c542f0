/*
 * Fetches the evaluation list for time_n from the blood-pressure RPC client and keeps it in rList.
 * Set time_n before the task runs; if it was never set, 0 is sent.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.Evaluation;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class GetEvaluateListTask extends SessionTask{

    private int time_n;
    private List<Evaluation> rList;

    public GetEvaluateListTask(Context context) {
        super(context);
    }

    public int getTime_n() {
        return time_n;
    }

    public void setTime_n(int time_n) {
        this.time_n = time_n;
    }

    public List<Evaluation> getrList() {
        return rList;
    }

    public void setrList(List<Evaluation> rList) {
        this.rList = rList;
    }

    @Override
    protected void process(DoctorService.Client client, String sessionId) throws TException, AException,
            SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // getEvaluation receives only the session id and time_n, so no patient or page filter is
        // applied by this task. If the reply is null it is replaced with an empty list, and
        // getrList then returns that empty list.
        rList = bClient.getEvaluation(sessionId, time_n);
        if (rList == null)
            rList = new ArrayList<Evaluation>();
    }
}
