/*
 * Logs a doctor in by sending the username together with the session id, encrypted under the
 * username and the hex MD5 of the password, then saves the credentials and the login type in
 * ProfileManager. getLoginResult returns the server's DoctorInfo once the login call has
 * succeeded.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;
import com.belvetia.doctor.util.AESUtil;

import org.apache.thrift.TException;

public class LoginTask extends SessionTask {
	private String mUsername;
	private String mPassword;
	private int mType;
	private DoctorInfo loginResult;

    public LoginTask(Context context, String username, String password) {
        super(context);
        mUsername = username;
        mPassword = password;
    }

	public int getType() {
		return mType;
	}

	public DoctorInfo getLoginResult() {
		return loginResult;
	}

	@Override
	protected void process(DoctorService.Client client,String sessionId) throws TException, AException,
			SessionExpiredException, WrongUsernameOrPasswordException {
		// The key material comes from the MD5 hex of the password, not from the plain password, so
		// the server has to derive the same value to check sessionEn.
		String password_md5_hex = md5Hex(mPassword);
        AESUtil encrypt = new AESUtil();
		// the session id, encrypted with the credentials, proves the password to the server
		String sessionEn = encrypt.encryptHex(sessionId, mUsername, password_md5_hex);
		// Both the plain session id and its encrypted form are sent, so the server can compare
		// them.
		loginResult = client.login(sessionId, mUsername, sessionEn);
		
		// These writes happen only if login returned without throwing. A failed login therefore
		// leaves the previously saved profile unchanged.
		ProfileManager.getInstance().setUsername(mContext, mUsername);
		ProfileManager.getInstance().setPassword(mContext, mPassword);
        ProfileManager.getInstance().setType(mContext, TYPE_NORMAL);
	}
}
