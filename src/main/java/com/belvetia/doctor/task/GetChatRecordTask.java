/*
 * Retrieves chat records for one patient, bounded by a minimum and a maximum message id and by a
 * direct value, all taken from fields set before the task runs. The records come from the
 * blood-pressure RPC client and are kept in rlist for the caller to read.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.ChatInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class GetChatRecordTask extends SessionTask {

    private int mPatientId;
    private int mMinMsgId;
    private int mMaxMsgId;
    /**
     * Sent to the server unchanged as the last argument of getChatRecord. This class gives it no
     * meaning of its own, and it defaults to 0.
     */
    private int direct;
    private List<ChatInfo> rlist;

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public GetChatRecordTask(Context context) {
        super(context);
    }

    public int getmPatientId() {
        return mPatientId;
    }

    public void setmPatientId(int mPatientId) {
        this.mPatientId = mPatientId;
    }

    public int getmMinMsgId() {
        return mMinMsgId;
    }

    public void setmMinMsgId(int mMinMsgId) {
        this.mMinMsgId = mMinMsgId;
    }

    public int getmMaxMsgId() {
        return mMaxMsgId;
    }

    public void setmMaxMsgId(int mMaxMsgId) {
        this.mMaxMsgId = mMaxMsgId;
    }

    public List<ChatInfo> getRlist() {
        return rlist;
    }

    public void setRlist(List<ChatInfo> rlist) {
        this.rlist = rlist;
    }

    @Override
    protected void process(DoctorService.Client client, String sessionId) throws TException, AException,
            SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // The five values go to the server in this order: session, patient, minimum id, maximum
        // id, direct. Swapping the minimum and maximum ids here would change the query. A null
        // result becomes an empty list.
        rlist = bClient.getChatRecord(sessionId, mPatientId, mMinMsgId, mMaxMsgId, direct);
        if (rlist == null)
            rlist = new ArrayList<ChatInfo>();
    }
}
