/*
 * Changes the logged-in user's password from an old, new and confirm field. submit() checks in
 * order that the old password is present, both new fields are filled and equal, and the new one is
 * 6–20 characters. Only then does it start ChangePwTask with the username stored by
 * ProfileManager. The outcome arrives through the SessionTask.Callback methods. Success shows the
 * server's message, sets RESULT_OK and closes the screen. Failure shows the exception's message,
 * with fixed fallback text for three exception types.
 */
package com.belvetia.doctor.ui.activity.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;
import com.belvetia.doctor.task.ChangePwTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;

public class ChangePwActivity extends BaseActivity implements
		SessionTask.Callback {

	private ImageButton btnBack;
	private TextView btnFinish;
	private EditText etOldPw;
	private EditText etPw;
	/**
	 * Confirmation field; it must exactly equal etPw before a request is sent.
	 */
	private EditText etComfilmPw;
	private LinearLayout linear;
	private ChangePwTask mChangePwTask;

	@Override
	protected int getLayout() {
		return R.layout.activity_changepw;
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnBack = (ImageButton) findViewById(R.id.ib_changepwback);
		btnBack.setOnClickListener(this);
		btnFinish = (TextView) findViewById(R.id.tv_changepwfinish);
		btnFinish.setOnClickListener(this);
		etOldPw = (EditText) findViewById(R.id.et_oldpw);
		etPw = (EditText) findViewById(R.id.et_pw);
		etComfilmPw = (EditText) findViewById(R.id.et_comfilmpw);
		linear = (LinearLayout) findViewById(R.id.roottt);
		// A touch on the root layout takes focus from the fields and hides the keyboard, and
		// returning false lets the touch carry on.
		linear.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideFocus();
				return false;
			}
		});
	}

	private void hideFocus() {
		// The layout must be focusable in touch mode for requestFocus to draw focus off the edit
		// texts.
		linear.setFocusableInTouchMode(true);
		linear.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// All the fields sit in the activity's window, so this one token is enough to hide the
		// keyboard.
		imm.hideSoftInputFromWindow(etPw.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		hideFocus();
		if (v == btnBack) {
			finish();
		} else if (v == btnFinish) {
			submit();
		}

		// Runs after every click, whichever view was tapped.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(etOldPw.getWindowToken(), 0);
			}
		}

	}

	private void submit() {
		String oldpw = etOldPw.getText().toString();
		String pw = etPw.getText().toString();
		String comfilmpw = etComfilmPw.getText().toString();

		// Each check shows its own toast and returns, so no task starts on invalid input.
		if (TextUtils.isEmpty(oldpw)) {
			String message = getString(R.string.nulloldpwnotallow);
			Toast.makeText(ChangePwActivity.this, message, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		if (TextUtils.isEmpty(pw) || TextUtils.isEmpty(comfilmpw)) {
			String message = getString(R.string.nullnewpwnotallow);
			Toast.makeText(ChangePwActivity.this, message, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// Exact, case-sensitive comparison; "abc123" and "ABC123" are treated as different.
		if (!pw.equals(comfilmpw)) {
			String message = getString(R.string.passwdnotsame);
			Toast.makeText(ChangePwActivity.this, message, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// Inclusive bounds: 5 characters are rejected, while 6 through 20 are accepted.
		if (pw.length() >= 6 && pw.length() <= 20) {

			// The account name comes from the stored profile, not from anything typed on this
			// screen.
			String mUserName = ProfileManager.getInstance().getUsername(
					ChangePwActivity.this);
			mChangePwTask = new ChangePwTask(ChangePwActivity.this, mUserName,
					oldpw, pw);
			mChangePwTask.setCallback(this);
			mChangePwTask.setShowProgressDialog(true);
			mChangePwTask.execute();
		} else {
			String message = getString(R.string.passwordnotallow);
			Toast.makeText(ChangePwActivity.this, message, Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof ChangePwTask) {
			// Reads the server's reply from the mChangePwTask field and shows its message before
			// closing.
			RetStruct retStruct = mChangePwTask.getRet();
			Toast.makeText(ChangePwActivity.this, retStruct.getRetMsg(),
					Toast.LENGTH_SHORT).show();
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof ChangePwTask) {
			// The exception's own message takes priority; the fixed texts below apply only when it
			// is null and the type matches one of the three checked here.
			String message = e.getMessage();
			if (e instanceof SessionExpiredException) {
				if (message == null) {
					message = "请求超时";
				}
			} else if (e instanceof UserNotLoginException) {
				if (message == null) {
					message = "用户未登录";
				}
			} else if (e instanceof WrongUsernameOrPasswordException) {
				if (message == null) {
					message = "原始密码错误";
				}
			}
			Toast.makeText(ChangePwActivity.this, message, Toast.LENGTH_SHORT)
					.show();
		}

	}
}
