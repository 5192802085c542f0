/*
 * Uploads one case record through uploadCase as a background session task. setCaseInfo stores the
 * record and wraps it in a one-element list, because the server call takes a list; process() sends
 * that list and keeps the returned RetStruct.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.CaseInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class UploadCaseTask extends SessionTask {

    private CaseInfo caseInfo;
    private List<CaseInfo> ciList;
    private RetStruct ret;

    /**
     * setCaseInfo must be called before execute; otherwise ciList is still null when process()
     * sends it.
     */
    public UploadCaseTask(Context context) {
        super(context);
    }

    public CaseInfo getCaseInfo() {
        return caseInfo;
    }

    /**
     * Each call builds a new one-element list, so calling it twice replaces the record rather than
     * adding a second.
     */
    public void setCaseInfo(CaseInfo caseInfo) {
        this.caseInfo = caseInfo;
        //服务器端接口是以集合的形式存在的。因此，要将某一条包装成集合
        ciList = new ArrayList<CaseInfo>();
        ciList.add(this.caseInfo);
    }

    public RetStruct getRet() {
        return ret;
    }

    public void setRet(RetStruct ret) {
        this.ret = ret;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException, AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // The cast relies on SessionTask always building a BloodPressDoctorService.Client; ret
        // stays null if the upload throws.
        ret = bClient.uploadCase(session, ciList);
    }

}
