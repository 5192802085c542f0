/*
 * Registration screen where a user signs up with a phone number, an SMS code, a password and an
 * optional invitation value. The code button checks the trimmed phone against the pattern, then
 * starts a GetIdentifyCodeTask. The register button runs checkContent, then starts a
 * RegisterByPhoneTask. Both tasks report back through the SessionTask callbacks, which tell them
 * apart by runtime type and show a centred toast. Only a successful registration closes the
 * screen.
 */
package com.belvetia.doctor.ui.activity.account;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.GetIdentifyCodeTask;
import com.belvetia.doctor.task.RegisterByPhoneTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;

public class RegisterActivity extends BaseActivity implements
		SessionTask.Callback {
	private ImageButton btnBack;
	private Button btnRegister;
	private Button getAuthCode;
	private String phone = "";
	private EditText etPhone;
	private EditText etPassword;
	private EditText etCode;
	private EditText etInvent;

	/**
	 * onSuccess reads the result from these fields rather than from the task argument, so each
	 * must still point at the task that last ran.
	 */
	private RegisterByPhoneTask mRegisterTask;
	private GetIdentifyCodeTask mGetIdentifyCodeTask;

	private LinearLayout linear;

	/**
	 * Accepts exactly 11 digits starting with 13, 15 or 18. The third digit after 15 may be any
	 * digit except 4, so 15412345678 fails while 15912345678 passes.
	 */
	private static final String PHONE_PATTERN = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";

	@Override
	protected int getLayout() {
		return R.layout.activity_register;
	}

	@Override
	protected void initViews() {
		super.initViews();
		etPhone = (EditText) findViewById(R.id.edt_tel);
		etPassword = (EditText) findViewById(R.id.edt_pwd);
		etInvent = (EditText) findViewById(R.id.edt_invent);
		etCode = (EditText) findViewById(R.id.edt_code);
		btnRegister = (Button) findViewById(R.id.register);
		btnRegister.setOnClickListener(this);
		getAuthCode = (Button) findViewById(R.id.getAuthCode);
		getAuthCode.setOnClickListener(this);
		btnBack = (ImageButton) findViewById(R.id.ib_registback);
		btnBack.setOnClickListener(this);

	}

	private void hideFocus() {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		hideFocus();
		if (v == btnRegister) {
			if (checkContent()) {
				register();
			}
		} else if (v == getAuthCode) {
			if (isValidPhone(etPhone.getText().toString().trim())) {
				// A new task is built on every accepted click because an AsyncTask instance can
				// run only once. While one is still RUNNING, further clicks are ignored.
				if (mGetIdentifyCodeTask == null
						|| mGetIdentifyCodeTask.getStatus() != AsyncTask.Status.RUNNING) {
					mGetIdentifyCodeTask = new GetIdentifyCodeTask(
							RegisterActivity.this);
					// The pattern was checked on the trimmed text, which is what gets sent.
					mGetIdentifyCodeTask.setPhoneNumber(etPhone.getText()
							.toString().trim());
					mGetIdentifyCodeTask.setType(1);
					mGetIdentifyCodeTask.setCallback(RegisterActivity.this);
					mGetIdentifyCodeTask.setShowProgressDialog(true);
					mGetIdentifyCodeTask.execute();
				}
			}
		} else if (v == btnBack) {
			finish();
		}
	}

	/**
	 * The checks run in order: phone not blank, code not blank, then password length 6 to 20 after
	 * trimming. The first failure shows its toast and returns false. For example, a password of "
	 * abc12  " trims to 5 characters and is rejected. The phone is not matched against
	 * PHONE_PATTERN here.
	 */
	private boolean checkContent() {
		if ("".equals(etPhone.getText().toString().trim())) {
			String message = getString(R.string.nullpnonenumbernotallow);
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			return false;
		} else if ("".equals(etCode.getText().toString().trim())) {
			String message = getString(R.string.codenotallow);
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			return false;
		} else if (!(etPassword.getText().toString().trim().length() >= 6 && etPassword
				.getText().toString().trim().length() <= 20)) {
			String message = getString(R.string.passwordnotallow);
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	private void register() {

		// Fields are read trimmed, as checkContent tested them and as login sends them; the
		// invitation field is read as given and may be empty.
		String phone = etPhone.getText().toString().trim();
		String password = etPassword.getText().toString().trim();
		String invent = etInvent.getText().toString();
		String code = etCode.getText().toString().trim();

		mRegisterTask = new RegisterByPhoneTask(this, phone, password, code,
				invent);
		mRegisterTask.setCallback(this);
		mRegisterTask.setShowProgressDialog(true);
		mRegisterTask.execute();
	}

	/**
	 * The toast shows the server message from the task's RetStruct. After fetching a code the
	 * screen stays open so the user can enter it.
	 */
	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetIdentifyCodeTask) {
			RetStruct ret = mGetIdentifyCodeTask.getRet();
			Toast tm = Toast.makeText(this, ret.getRetMsg(),
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();

		} else if (task instanceof RegisterByPhoneTask) {
			RetStruct ret = mRegisterTask.getRet();
			Toast tm = Toast.makeText(this, ret.getRetMsg(),
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
			// Closing here returns to the previous screen only once registration has succeeded. On
			// failure the form is left filled in for another try.
			this.finish();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof GetIdentifyCodeTask) {
			String message = getString(R.string.network);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();

		} else if (task instanceof RegisterByPhoneTask) {
			String message = getString(R.string.network);
			if (e instanceof DuplicateUsernameException) {
				message = getString(R.string.doubleuser);

			} else if (e instanceof InvalidIdentifyingCodeException) {
				message = getString(R.string.usenesscode);

			}
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();

		}
	}

	/**
	 * Shows its own toast for an empty or non-matching number, so callers only need to act on a
	 * true result.
	 */
	private boolean isValidPhone(String phone) {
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
		} else {
			return phone.matches(PHONE_PATTERN);
		}
	}

}
