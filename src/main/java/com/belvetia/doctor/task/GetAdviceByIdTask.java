/*
 * Loads one advice record by its id under the current session and keeps the DoctorAdviceInfo
 * reply. The id is set with setAdviceId before the task runs, because process reads it only when
 * invoked.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorAdviceInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import org.apache.thrift.TException;

/**
 * 通过咨询ID获取咨询信息
 */
public class GetAdviceByIdTask extends SessionTask {

    /**
     * Defaults to 0 when setAdviceId is never called, and is passed to the server unchanged.
     */
    private int adviceId;
    private DoctorAdviceInfo doctorAdviceInfo;

    public DoctorAdviceInfo getDoctorAdviceInfo() {
        return doctorAdviceInfo;
    }

    public void setDoctorAdviceInfo(DoctorAdviceInfo doctorAdviceInfo) {
        this.doctorAdviceInfo = doctorAdviceInfo;
    }

    public int getAdviceId() {
        return adviceId;
    }

    public void setAdviceId(int adviceId) {
        this.adviceId = adviceId;
    }

    public GetAdviceByIdTask(Context context) {
        super(context);
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException,
            AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
        // The reply overwrites doctorAdviceInfo only on a normal return; any exception leaves the
        // earlier value in place.
        doctorAdviceInfo = bClient.getAdviceById(session, adviceId);
    }

}
