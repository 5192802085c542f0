/*
 * Sends a status type for the current doctor with the session to changeStatus, and keeps the
 * server's RetStruct reply. Callers set the type through setType before the task runs. If they
 * don't, the int field's default of 0 is sent.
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
 * 修改当前状态的Task
 */
public class ChangeStatusTask extends SessionTask {

    private RetStruct ret;
    /**
     * Passed to the server unchanged; no range is checked here.
     */
    private int type;

    public ChangeStatusTask(Context context) {
        super(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RetStruct getRet() {
        return ret;
    }

    public void setRet(RetStruct ret) {
        this.ret = ret;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException,
            AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
        // The reply overwrites ret only on a normal return.
        ret = bClient.changeStatus(session, type);

    }

}
