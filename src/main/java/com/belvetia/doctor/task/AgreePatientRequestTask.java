/*
 * Accepts a patient's request by sending patientId and patientType with the session to
 * agreePatientRequest. The server's RetStruct reply is kept in ret. Both ints default to 0, so
 * callers must set them through the setters before process runs.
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
 * 同意病人请求的Task
 */
public class AgreePatientRequestTask extends SessionTask {

    /**
     * Holds the reply after a successful call; it keeps its earlier value, which is null unless
     * setRet was used, when the call throws.
     */
    private RetStruct ret;
    private int patientId;
    private int patientType;
    private String pos;

    public AgreePatientRequestTask(Context context) {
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

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException,
            AException, SessionExpiredException, UserNotLoginException {
        // Narrowing the generic client is required, because agreePatientRequest exists only on
        // BloodPressDoctorService.Client. Any other client type fails the cast at runtime.
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
        // Only the session, patient id and patient type travel to the server, and the reply
        // overwrites any value set through setRet.
        ret = bClient.agreePatientRequest(session, patientId, patientType);

    }

}
