/*
 * Fetches one page of ask entries for the current session, with the page chosen through setmPage
 * before the task runs. After process, rlist is never null: a null reply becomes an empty
 * ArrayList, so callers can iterate it without a null check.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.AskInfo;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

/**
 * 获取咨询列表的Task
 */
public class GetAskDoctorListTask extends SessionTask {

    /**
     * The page number is passed to the server unchanged and defaults to 0.
     */
    private int mPage;
    private List<AskInfo> rlist;

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    public GetAskDoctorListTask(Context context) {
        super(context);

    }

    public List<AskInfo> getRlist() {
        return rlist;
    }

    public void setRlist(List<AskInfo> rlist) {
        this.rlist = rlist;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException,
            AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
        rlist = bClient.getAskDoctorList(session, mPage);
        // Without this replacement, a null reply would reach callers of getRlist. An empty page
        // and a null reply both end up as an empty list.
        if (rlist == null) {
            rlist = new ArrayList<AskInfo>();
        }
    }

}
