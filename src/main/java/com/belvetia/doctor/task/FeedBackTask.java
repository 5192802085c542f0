/*
 * Sends a free-text feedback string to the server under the current session. The text is fixed at
 * construction, and the task's outcome is known only by whether the server call throws.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import org.apache.thrift.TException;

/**
 * 问题反馈Task
 */
public class FeedBackTask extends SessionTask {

    private String mFeedBack;
    private RetStruct ret;

    public RetStruct getRet() {
        return ret;
    }

    public void setRet(RetStruct ret) {
        this.ret = ret;
    }

    public FeedBackTask(Context context, String aFeedBack) {
        super(context);
        // Assigns the inherited mContext field directly from the constructor argument.
        mContext = context;
        mFeedBack = aFeedBack;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException,
            AException, SessionExpiredException, UserNotLoginException,
            DuplicateUsernameException, WrongUsernameOrPasswordException,
            InvalidIdentifyingCodeException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
        // The text goes out unchanged, and no reply is captured. Callers learn of failure only
        // through the declared exceptions.
        bClient.feedback(session, mFeedBack);

    }

}
