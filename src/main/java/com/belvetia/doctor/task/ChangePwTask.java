/*
 * Changes the logged-in user's password. process MD5-hashes both the old and the new password,
 * then AES-encrypts each hash with the username and session through AESUtil. It sends both values
 * with the session to changePassword and keeps the RetStruct reply. If that call returns without
 * throwing, the username and the plain new password go to ProfileManager.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;
import com.belvetia.doctor.util.AESUtil;

import org.apache.thrift.TException;

public class ChangePwTask extends SessionTask {

	private String mUsername;
	private String mPassword;
	private String mNewPassword;
	/**
	 * Null until changePassword returns, unless it was set earlier through setRet.
	 */
	private RetStruct ret;

	public RetStruct getRet() {
		return ret;
	}

	public void setRet(RetStruct ret) {
		this.ret = ret;
	}

	public ChangePwTask(Context context, String aUsername, String aPassword,
			String aNewPassword) {
		super(context);
		mUsername = aUsername;
		mPassword = aPassword;
		mNewPassword = aNewPassword;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException,
			DuplicateUsernameException, WrongUsernameOrPasswordException,
			InvalidIdentifyingCodeException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;

		// Each password is hashed before encryption, so the server receives encrypted hex digests
		// rather than plain text.
		String o_md5 = SessionTask.md5Hex(mPassword);
		String p_md5 = SessionTask.md5Hex(mNewPassword);
		AESUtil aesUtil = new AESUtil();
		// The two calls use different argument orders. For the old hash the order is session,
		// username, hash; for the new hash it is hash, username, session. Each is passed as
		// written, and swapping them changes the values sent.
		String encrypt_s = aesUtil.encryptHex(session, mUsername, o_md5);
		String enPassword = aesUtil.encryptHex(p_md5, mUsername, session);

		// A thrown exception skips both ProfileManager updates. The content of ret is not
		// inspected before the credentials are saved.
		ret = bClient.changePassword(session, encrypt_s, enPassword);

		ProfileManager.getInstance().setUsername(mContext, mUsername);
		ProfileManager.getInstance().setPassword(mContext, mNewPassword);

	}

}
