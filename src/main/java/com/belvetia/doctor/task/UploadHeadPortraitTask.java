/*
 * Uploads a head portrait as raw bytes through the session RPC client and keeps the server's
 * string reply in ret. Set buff before the task runs, and read ret only after process has
 * returned.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.nio.ByteBuffer;

import org.apache.thrift.TException;

/**
 * 上传用户头像
 */
public class UploadHeadPortraitTask extends SessionTask {
    private String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    /**
     * The buffer is passed as it is, so its current position and limit at call time decide which
     * bytes the RPC layer serialises.
     */
    private ByteBuffer buff;

    public ByteBuffer getBuff() {
        return buff;
    }

    public void setBuff(ByteBuffer buff) {
        this.buff = buff;
    }

    public UploadHeadPortraitTask(Context context) {
        super(context);
    }

    @Override
    protected void process(DoctorService.Client doctorRpcClient, String sessionId)
            throws TException, AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client mClient = (BloodPressDoctorService.Client) doctorRpcClient;
        // Like the other upload task, this depends on the client being a
        // BloodPressDoctorService.Client, or the cast throws.
        ret = mClient.uploadHeadPortrait(sessionId, buff);

    }
}
