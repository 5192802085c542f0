/*
 * Registers a doctor account by phone number as a session task. process() hashes the password,
 * encrypts the hash with the phone number and current session, calls regist, and on a normal
 * return saves the phone number and password through ProfileManager so SessionTask.setLogin can
 * log in again later.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.util.AESUtil;

import org.apache.thrift.TException;

public class RegisterByPhoneTask extends SessionTask{

    private String mUsername;
    private String mPassword;
    private String mIdentifyingCode;
    private String mInvent;

    private RetStruct ret;

    public RegisterByPhoneTask(Context context, String phoneNumber, String password, String identifyingCode, String invent) {
        super(context);
        mUsername = phoneNumber;
        mPassword = password;
        mIdentifyingCode = identifyingCode;
        mInvent = invent;
    }


    public RetStruct getRet() {
        return ret;
    }

    public void setRet(RetStruct ret) {
        this.ret = ret;
    }


    @Override
    protected void process(DoctorService.Client client, String session) throws TException, AException, SessionExpiredException, DuplicateUsernameException, InvalidIdentifyingCodeException {
        //对密码进行MD5后加密
        String md5Code = md5Hex(mPassword);
        // AESUtil takes the MD5 hex, the phone number and the session; the same session string is
        // then passed to regist, so both must match.
        String enPassword = new AESUtil().encryptHex(md5Code, mUsername, session);
        // A thrown exception skips the two save lines below, so nothing is stored for a failed
        // registration.
        ret = client.regist(session, mUsername, enPassword, mIdentifyingCode, mInvent);
        //注册成功，保存用户名和密码
        ProfileManager.getInstance().setUsername(mContext, mUsername);
        // The plain password is stored, not its hash, because setLogin applies md5Hex itself when
        // it reads it back.
        ProfileManager.getInstance().setPassword(mContext, mPassword);
    }
}
