/*
 * Loads messages of a chosen type for the current session and holds them for the caller. Unlike
 * the other list tasks, it calls the base DoctorService client directly, so it works with any
 * DoctorService.Client subtype.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.Message;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class GetMessageListTask extends SessionTask {
    private int type;
    private List<Message> rList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GetMessageListTask(Context context) {
        super(context);
    }

    public List<Message> getrList() {
        return rList;
    }

    public void setrList(List<Message> rList) {
        this.rList = rList;
    }

    @Override
    protected void process(DoctorService.Client client, String sessionId) throws TException, AException,
            SessionExpiredException, UserNotLoginException {
        // The third argument is always 0 here. A null reply becomes an empty list, so getrList
        // returns a list after any run that throws nothing.
        rList = client.getMessage(sessionId, type, 0);
        if (rList == null)
            rList = new ArrayList<Message>();
    }
}
