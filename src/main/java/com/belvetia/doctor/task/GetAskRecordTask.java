/*
 * Fetches the chat records of one ask, identified by its id, together with a time bound, and keeps
 * them in rlist. Both values are fixed at construction. A null reply is replaced with an empty
 * list, so rlist is non-null once process has run.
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

/**
 * 获取当前咨询的聊天记录
 */
public class GetAskRecordTask extends SessionTask {

    private int mAskId;
    /**
     * The time bound is passed to getAskRecord unchanged; how it limits the records is decided by
     * the server.
     */
    private int mMaxTime;

    private List<ChatInfo> rlist;

    public GetAskRecordTask(Context context, int aAskId, int aMaxTime) {
        super(context);
        mAskId = aAskId;
        mMaxTime = aMaxTime;
    }

    public List<ChatInfo> getRlist() {
        return rlist;
    }

    public void setRlist(List<ChatInfo> rlist) {
        this.rlist = rlist;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException,
            AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
        rlist = bClient.getAskRecord(session, mAskId, mMaxTime);
        // Turns a null reply into an empty list, so callers always get an iterable result after a
        // successful call.
        if (rlist == null) {
            rlist = new ArrayList<ChatInfo>();
        }
    }

}
