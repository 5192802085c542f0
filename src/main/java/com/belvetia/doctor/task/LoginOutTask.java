/*
 * Ends the server session and then overwrites the username and password saved in ProfileManager
 * with empty strings, keeping the server's RetStruct for the caller.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import org.apache.thrift.TException;

public class LoginOutTask extends SessionTask {

	private RetStruct ret;

	public LoginOutTask(Context context) {
		super(context);
	}

	public RetStruct getRet() {
		return ret;
	}

	public void setRet(RetStruct ret) {
		this.ret = ret;
	}

	@Override
	protected void process(DoctorService.Client client, String sessionId) throws TException,
			AException, SessionExpiredException,
			WrongUsernameOrPasswordException {
		// The stored credentials are cleared only after logout returns. If logout throws, the next
		// two lines are skipped and the saved username and password stay as they were.
		ret = client.logout(sessionId);
		ProfileManager.getInstance().setUsername(mContext, "");
		ProfileManager.getInstance().setPassword(mContext, "");
	}

}
