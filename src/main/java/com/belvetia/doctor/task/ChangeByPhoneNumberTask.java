/*
 * Resets a user's password by username and identifying code. process hashes the new password with
 * SessionTask.md5Hex, AES-encrypts that hex hash with the username and session through AESUtil,
 * and sends it with the username and code. Only after the call returns without throwing does it
 * hand the username and the plain new password to ProfileManager. All inputs are fixed at
 * construction, and no reply is kept.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;
import com.belvetia.doctor.util.AESUtil;

import org.apache.thrift.TException;

public class ChangeByPhoneNumberTask extends SessionTask {

	private String mNewPassword;
	private String mUsername;
	private String mIdentifyingCode;

	public ChangeByPhoneNumberTask(Context context, String aUsername,
			String aNewPassword, String aIdentifyingCode) {
		super(context);
		mUsername = aUsername;
		mNewPassword = aNewPassword;
		mIdentifyingCode = aIdentifyingCode;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException,
			DuplicateUsernameException, WrongUsernameOrPasswordException,
			InvalidIdentifyingCodeException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
		// The MD5 hex of the new password is encrypted, not the raw text. The order hash,
		// username, session is passed to encryptHex as written, and changing it changes the value
		// sent.
		String p_md5 = SessionTask.md5Hex(mNewPassword);
		AESUtil aesUtil = new AESUtil();
		String enPassword = aesUtil.encryptHex(p_md5, mUsername, session);
		// If this throws, for example InvalidIdentifyingCodeException for a rejected code, the two
		// ProfileManager lines below never run.
		bClient.changePasswordByPhoneNumber(session, enPassword, mUsername,
				mIdentifyingCode);

		// Reached only after the server call succeeded. The username and the unhashed new password
		// are stored through ProfileManager using the inherited mContext.
		ProfileManager.getInstance().setUsername(mContext, mUsername);
		ProfileManager.getInstance().setPassword(mContext, mNewPassword);

	}

}
