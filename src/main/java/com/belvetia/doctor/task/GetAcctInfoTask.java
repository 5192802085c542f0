/*
 * Fetches the doctor's account information for the current session and stores the AcctInfo reply.
 * Callers read it with getAcctInfo once process has run.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.AcctInfo;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import org.apache.thrift.TException;

/**
 * 获得医生的账户信息
 */
public class GetAcctInfoTask extends SessionTask {

    /**
     * Null until the server call returns, unless setAcctInfo was used first.
     */
    private AcctInfo acctInfo;

    public GetAcctInfoTask(Context context) {
        super(context);
    }

    public AcctInfo getAcctInfo() {
        return acctInfo;
    }

    public void setAcctInfo(AcctInfo acctInfo) {
        this.acctInfo = acctInfo;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException,
            AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
        // The method name getDocorAccountInfo is called exactly as the service client declares it.
        acctInfo = bClient.getDocorAccountInfo(session);

    }

}
