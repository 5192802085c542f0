/*
 * Calls getPasswordByPhoneNumber with the session id and the username given at construction, and
 * keeps the server's RetStruct for the caller. ret stays null until process finishes without
 * throwing.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import org.apache.thrift.TException;

public class GetPasswordByPhoneNumberTask extends SessionTask {
	
	private String mUsername;
	private int mType;
	private RetStruct ret;
	
	public GetPasswordByPhoneNumberTask(Context context,String username) {
		super(context);
		mUsername = username;
	}

	public int getType() {
		return mType;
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
		// The username cannot change after construction, because the class has no setter for it.
		ret = client.getPasswordByPhoneNumber(sessionId,mUsername);
	}


}
