/*
 * Sends the doctor's profile with an accompanying image to the server through the session RPC
 * client and keeps the profile the server sends back. The caller sets doctorInfo and imageInfo
 * before the task runs. process receives the RPC client and session id, passes both values on and
 * stores the reply in retdoctorInfo for reading once the task has finished. mPage and rlist are
 * plain holders that process neither reads nor writes.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.ImageInfo;
import com.belvetia.doctor.rpc.PatientInfo;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.List;

import org.apache.thrift.TException;

/**
 * 上传医生信息
 */
public class UploadDoctorInfoTask extends SessionTask {
    /**
     * Stays null until process has completed a call; a failed call leaves the previous value in
     * place.
     */
    private DoctorInfo retdoctorInfo;

    public DoctorInfo getRetdoctorInfo() {
        return retdoctorInfo;
    }

    public void setRetdoctorInfo(DoctorInfo retdoctorInfo) {
        this.retdoctorInfo = retdoctorInfo;
    }

    private DoctorInfo doctorInfo;

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }


    private ImageInfo imageInfo;

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public UploadDoctorInfoTask(Context context) {
        super(context);
    }


    private int mPage;

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    private List<PatientInfo> rlist;

    public List<PatientInfo> getRlist() {
        return rlist;
    }

    public void setRlist(List<PatientInfo> rlist) {
        this.rlist = rlist;
    }

    @Override
    protected void process(DoctorService.Client doctorRpcClient, String sessionId)
            throws TException, AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client mClient = (BloodPressDoctorService.Client) doctorRpcClient;
        // The cast throws ClassCastException when the supplied client is not a
        // BloodPressDoctorService.Client, so the task relies on being given that client type.
        retdoctorInfo = mClient.uploadDoctorInfo(sessionId, doctorInfo, imageInfo);
    }
}
