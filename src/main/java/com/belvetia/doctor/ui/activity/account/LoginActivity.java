/*
 * Login screen for the doctor app. initViews prefills the phone and password from ProfileManager
 * when the stored username is not empty. The login button hides the keyboard, rejects a blank
 * phone, validates the number (isValidPhone shows its own toasts), and starts a LoginTask unless
 * one is already running. On success the returned DoctorInfo is stored under "DOCTOR_INFO"; when
 * it is non-null, the push alias is set to the doctor id, the doctor home activity opens and this
 * screen closes. Other buttons open registration and the phone-based password reset screen.
 */
package com.belvetia.doctor.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;
import com.belvetia.doctor.task.GetPasswordByPhoneNumberTask;
import com.belvetia.doctor.task.LoginTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;
import com.belvetia.doctor.ui.activity.BaseDoctorActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

public class LoginActivity extends BaseActivity implements SessionTask.Callback {

	private Button btnRegister;
	private Button btnLogin;
	private EditText et_tel;
	private EditText et_pwd;
	private GetPasswordByPhoneNumberTask mGetPasswordByPhoneNumber;
	private LoginTask mLoginTask;
	private ImageView keep_login;
	private TextView getnewpassword;
	private String username;
	private String password;
	private String mAlias = "";
	/**
	 * Requires exactly 11 digits. The number starts with 13 followed by any digit, 15 followed by
	 * any digit but 4, or 18 followed by any digit, then eight more digits. For example
	 * 15012345678 passes and 15412345678 fails.
	 */
	private static final String PHONE_PATTERN = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
	private int bindRequestCode;
	private int doremember = 0;

	/**
	 * Request code checked in onActivityResult; an OK result under it closes this screen with
	 * RESULT_OK too.
	 */
	private static final int REQUEST_CODE_REGISTER = 14;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindRequestCode = 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_REGISTER) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_login;
	}

	@Override
	protected void initViews() {
		// Stored credentials are read before the views are looked up and are applied below.
		username = ProfileManager.getInstance().getUsername(this);
		password = ProfileManager.getInstance().getPassword(this);
		doremember = ProfileManager.getInstance().getType(this);
		super.initViews();
		btnRegister = (Button) findViewById(R.id.toregist);
		btnRegister.setOnClickListener(this);
		btnLogin = (Button) findViewById(R.id.login);
		btnLogin.setOnClickListener(this);
		et_tel = (EditText) findViewById(R.id.et_tel);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		// Only an exactly empty username skips the prefill; a null one still passes this check.
		if (!"".equals(username)) {
			et_tel.setText(username);
			et_pwd.setText(password);
		}
		getnewpassword = (TextView) findViewById(R.id.tv_getnewpassword);
		getnewpassword.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == btnRegister) {
			startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
		} else if (v == btnLogin) {
			login();
		} else if (v == getnewpassword) {
			startActivity(new Intent(LoginActivity.this,
					ChangeByPhoneNumberActivity.class));

		}

	}

	/**
	 * Starts a request only when none exists or the previous one is no longer running, reading the
	 * number from the phone field with surrounding spaces trimmed.
	 */
	private void getNewPasswordByTel(String tel) {
		if (mGetPasswordByPhoneNumber == null
				|| mGetPasswordByPhoneNumber.getStatus() != AsyncTask.Status.RUNNING) {
			mGetPasswordByPhoneNumber = new GetPasswordByPhoneNumberTask(this,
					et_tel.getText().toString().trim());
			mGetPasswordByPhoneNumber.setCallback(this);
			mGetPasswordByPhoneNumber.setShowProgressDialog(true);
			mGetPasswordByPhoneNumber.execute();
		}
	}

	private void login() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(et_tel.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(et_pwd.getWindowToken(), 0);
			}
		}

		// Trimming makes whitespace-only input count as blank.
		if ("".equals(et_tel.getText().toString().trim())) {
			String message = getString(R.string.telnotnull);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
			return;
		}
		// On an invalid number isValidPhone has already shown the reason, so nothing else happens
		// here.
		if (isValidPhone(et_tel.getText().toString().trim())) {
			// A login task still in the RUNNING state blocks a second one; a finished or
			// never-created task lets a new one start.
			if (mLoginTask == null
					|| mLoginTask.getStatus() != AsyncTask.Status.RUNNING) {
				// Both phone and password are trimmed, so leading or trailing spaces in the
				// password are not sent.
				mLoginTask = new LoginTask(this, et_tel.getText().toString()
						.trim(), et_pwd.getText().toString().trim());
				mLoginTask.setCallback(this);
				mLoginTask.setShowProgressDialog(true);
				mLoginTask.execute();
			}
		}
	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof LoginTask) {
			DoctorInfo doctorInfo = mLoginTask.getLoginResult();
			// The result is stored even when it is null; only the navigation below depends on it
			// being present.
			GlobalValueManager.getInstance(LoginActivity.this).setDoctorInfo(
					this, "DOCTOR_INFO", doctorInfo);
			if (doctorInfo != null) {// 绑定别名
				// The alias is the doctor id as a string, so id 42 becomes "42".
				MiPushClient.setAlias(LoginActivity.this,
						String.valueOf(doctorInfo.getDoctor_id()), null);
				startActivity(new Intent(LoginActivity.this,
						BaseDoctorActivity.class));
				finish();
			}

		} else if (task instanceof GetPasswordByPhoneNumberTask) {
			RetStruct retStruct = mGetPasswordByPhoneNumber.getRet();
			Toast tm = Toast.makeText(this, retStruct.getRetMsg(),
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof LoginTask) {
			// Defaults to the network error text; only wrong credentials switch to the login-error
			// message.
			String message = getString(R.string.network);
			if (e instanceof WrongUsernameOrPasswordException) {
				message = getString(R.string.account_login_error);
			}
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if (task instanceof GetPasswordByPhoneNumberTask) {
			String message = getString(R.string.network);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}
	}

	private boolean isValidPhone(String phone) {
		// A null or empty value gets a different message from a number that fails the pattern.
		if (TextUtils.isEmpty(phone)) {
			String message = getString(R.string.nullpnonenumbernotallow);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
			return false;
		} else if (!phone.matches(PHONE_PATTERN)) {
			String message = getString(R.string.righttel);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
			return false;
		}
		return true;
	}
}
