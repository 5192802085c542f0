/*
 * Fetches one page of patients from the blood-pressure RPC service. The caller sets mPage before
 * the task runs and reads getRlist afterwards; a page that was never set is requested as 0.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.PatientInfo;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class GetPatientListTask extends SessionTask {

    private int mPage;
    private List<PatientInfo> rlist;

    public GetPatientListTask(Context context) {
        super(context);
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    public List<PatientInfo> getRlist() {
        return rlist;
    }

    public void setRlist(List<PatientInfo> rlist) {
        this.rlist = rlist;
    }

    @Override
    protected void process(DoctorService.Client client, String sessionId) throws TException, AException,
            SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // The request carries only the session id and the page number. A null reply is replaced
        // with an empty list, so callers can iterate over the result without a null check.
        rlist = bClient.getPatientList(sessionId, mPage);
        if (rlist == null)
            rlist = new ArrayList<PatientInfo>();
    }
}
