/*
 * Loads one page of the chat list from the blood-pressure RPC service and stores it. Set the page
 * with setmPage before the task runs, then read getRlist afterwards; a page that was never set is
 * requested as 0.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.ChatListInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class GetChatListTask extends SessionTask {

    private int mPage;
    private List<ChatListInfo> rlist;

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    public GetChatListTask(Context context) {
        super(context);
    }

    public List<ChatListInfo> getRlist() {
        return rlist;
    }

    public void setRlist(List<ChatListInfo> rlist) {
        this.rlist = rlist;
    }

    @Override
    protected void process(DoctorService.Client client, String sessionId) throws TException, AException,
            SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // The third argument is the fixed literal 4, so callers cannot change it. A null reply is
        // then swapped for an empty list, which means getRlist yields an empty list rather than
        // null after a run that throws nothing.
        rlist = bClient.getChatList(sessionId, mPage, 4);
        if (rlist == null)
            rlist = new ArrayList<ChatListInfo>();
    }
}
