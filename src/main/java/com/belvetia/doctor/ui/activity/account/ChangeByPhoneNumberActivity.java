/*
 * Resets an account password by phone number: the user enters the phone, an SMS verification code
 * and a new password. Tapping the code button checks the number against the pattern, starts a
 * GetIdentifyCodeTask, and runs a once-a-second countdown on the button driven by the shared time
 * field. If the code request fails, onFail sets time to 0 so the next tick re-enables the button.
 * The submit button runs find(), which checks the phone, the code and a 6–20 character password
 * before starting ChangeByPhoneNumberTask. Both tasks report back through the SessionTask.Callback
 * methods, which tell them apart by type; a successful change sets RESULT_OK and closes the
 * screen.
 */
package com.belvetia.doctor.ui.activity.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.ChangeByPhoneNumberTask;
import com.belvetia.doctor.task.GetIdentifyCodeTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ChangeByPhoneNumberActivity extends BaseActivity implements
		SessionTask.Callback {

	private Button btnBack;
	private Button btnRegister;

	private EditText etPhone;
	private EditText etCode;
	private EditText etPassword;
	private Button code;
	private GetIdentifyCodeTask mPhoneTask;
	private ChangeByPhoneNumberTask mChangeByPhoneNumberTask;
	private LinearLayout linear;
	/**
	 * Seconds left before another code may be requested; reset to 120 on each request, decremented
	 * by every timer tick, and forced to 0 when the code request fails.
	 */
	private int time = 120;
	private TimerTask task;
	/**
	 * One Timer serves the whole life of the screen and is cancelled in onDestroy, so every
	 * countdown is scheduled on it.
	 */
	private Timer timer = new Timer();
	/**
	 * Number used for the last code request; find() reads the field text again rather than this
	 * value.
	 */
	private String phone = "";

	/**
	 * matches() needs the whole string to fit, so only 11 digits are accepted: a leading 1, one of
	 * 3, 4, 5 or 8, then nine digits. For example 13912345678 passes and 12912345678 fails on the
	 * second digit.
	 */
	private static final String PHONE_PATTERN = "[1]{1}[3458]{1}[0-9]{9}";

	@Override
	protected int getLayout() {
		return R.layout.activity_change;
	}

	@Override
	protected void initViews() {
		super.initViews();
		etPhone = (EditText) findViewById(R.id.et_phone);
		etPassword = (EditText) findViewById(R.id.et_password);
		etCode = (EditText) findViewById(R.id.et_verification_code);
		code = (Button) findViewById(R.id.btn_get_verification_code);
		code.setOnClickListener(this);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnRegister = (Button) findViewById(R.id.btn_register);
		btnBack.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		// Prefills the phone field with whatever the caller passed under the "phone" extra.
		String phone = getIntent().getStringExtra("phone");
		etPhone.setText(phone);
		linear = (LinearLayout) findViewById(R.id.linearlayout);
		// Touching the background takes focus from the fields and hides the keyboard; returning
		// false leaves the touch unconsumed.
		linear.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideFocus();
				return false;
			}
		});
	}

	private void hideFocus() {
		// The container must be focusable in touch mode, otherwise requestFocus would not pull
		// focus away from the edit texts.
		linear.setFocusableInTouchMode(true);
		linear.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		hideFocus();
		if (v == btnBack) {
			finish();
		} else if (v == btnRegister) {
			find();
		} else if (v == code) {
			phone = etPhone.getText().toString();
			if (!isValidPhone(phone)) {
				String message = getString(R.string.account_invalid);
				Toast.makeText(ChangeByPhoneNumberActivity.this, message,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The button stays disabled until the countdown reaches 0, which blocks repeated
			// requests while one is pending.
			code.setEnabled(false);
			mPhoneTask = new GetIdentifyCodeTask(this);
			mPhoneTask.setCallback(this);
			mPhoneTask.setPhoneNumber(phone);
			mPhoneTask.setType(3);
			mPhoneTask.setShowProgressDialog(true);
			mPhoneTask.execute();

			// countdown on the button until a new code may be requested
			task = new TimerTask() {

				@Override
				public void run() {

					// TimerTask.run executes on the Timer's background thread, so the button is
					// only touched inside runOnUiThread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Trace: the first tick fires at once and shows 120, then 119 and so
							// on. On the 121st tick time is 0, so the button is re-enabled,
							// relabelled and its task cancelled, about 120 seconds after the tap.
							if (time <= 0) {
								code.setEnabled(true);
								code.setText("获取验证码");
								task.cancel();

							} else {
								code.setText(time + "");
							}
							time--;
						}
					});
				}
			};
			// Reset before scheduling so a later request counts down from the full 120 again.
			time = 120;
			timer.schedule(task, 0, 1000);
		}

		// Runs after every click, hiding the keyboard from all three fields.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
			}
		}

	}

	/**
	 * Checks run in a fixed order: phone, then code, then password. The first failure shows a
	 * toast and returns before any request is made.
	 */
	private void find() {
		final String phone = etPhone.getText().toString();
		String password = etPassword.getText().toString();
		String code = etCode.getText().toString();

		if (!isValidPhone(phone)) {
			String message = getString(R.string.account_invalid);
			Toast.makeText(ChangeByPhoneNumberActivity.this, message,
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(code)) {
			String message = getString(R.string.nullcodenotallow);
			Toast.makeText(ChangeByPhoneNumberActivity.this, message,
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(password)) {
			String message = getString(R.string.nullnewpwnotallow);
			Toast.makeText(ChangeByPhoneNumberActivity.this, message,
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Bounds are inclusive: a 5-character password is rejected, while 6 and 20 are accepted.
		if (password.length() >= 6 && password.length() <= 20) {
			mChangeByPhoneNumberTask = new ChangeByPhoneNumberTask(this, phone, password,
					code);
			mChangeByPhoneNumberTask.setCallback(this);
			mChangeByPhoneNumberTask.setShowProgressDialog(true);
			mChangeByPhoneNumberTask.execute();
		} else {
			String message = getString(R.string.passwordnotallow);
			Toast.makeText(ChangeByPhoneNumberActivity.this, message,
					Toast.LENGTH_SHORT).show();
			return;
		}
	}

	@Override
	public void onSuccess(SessionTask task) {

		if (task instanceof ChangeByPhoneNumberTask) {
			String message = "修改成功";
			Toast.makeText(ChangeByPhoneNumberActivity.this, message,
					Toast.LENGTH_SHORT).show();
			setResult(RESULT_OK);
			finish();
		} else if (task instanceof GetIdentifyCodeTask) {
			// Shows the server's message for the code request, read from the mPhoneTask field.
			RetStruct retStruct = mPhoneTask.getRet();
			Toast.makeText(ChangeByPhoneNumberActivity.this,
					retStruct.getRetMsg(), Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof ChangeByPhoneNumberTask) {
			String message = "修改失败";
			// A wrong verification code gets its own message; any other failure keeps the general
			// one.
			if (e instanceof InvalidIdentifyingCodeException) {
				message = "修改失败,验证码输入有误";
			}
			Toast.makeText(ChangeByPhoneNumberActivity.this, message,
					Toast.LENGTH_SHORT).show();
		} else if (task instanceof GetIdentifyCodeTask) {
			String message = "验证码发送失败";
			// An AException is reported as the daily request limit being reached; other errors get
			// the general send-failure text.
			if (e instanceof AException) {
				message = "今日验证码获取已超过三次，请于明日再试";
			}
			Toast.makeText(ChangeByPhoneNumberActivity.this, message,
					Toast.LENGTH_SHORT).show();
			// Ends the countdown early, so the next tick re-enables the button for a retry.
			time = 0;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the Timer drops any scheduled ticks, so none reach the button after the
		// screen is destroyed.
		super.onDestroy();
		// the countdown has nothing to show once the screen is gone
		timer.cancel();
	}

	private boolean isValidPhone(String phone) {
		// Null or empty input fails here without reaching the regex.
		if (TextUtils.isEmpty(phone)) {
			return false;
		}
		return phone.matches(PHONE_PATTERN);
	}
}
