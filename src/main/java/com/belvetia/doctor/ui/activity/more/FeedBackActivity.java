/*
 * A feedback form. The user types text, and the finish button trims it and, if it is not empty,
 * sends it through FeedBackTask. On success the screen shows a toast, sets RESULT_OK and closes.
 * On failure it shows a toast and keeps the text for another try. The back button closes the
 * screen without sending anything.
 */
package com.belvetia.doctor.ui.activity.more;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.task.FeedBackTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;

public class FeedBackActivity extends BaseActivity implements SessionTask.Callback {

	private ImageButton btnBack;
	private TextView btnFinish;
	private EditText etFeedBack;	

	private FeedBackTask mFeedBackTask;

	@Override
	protected int getLayout() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnBack = (ImageButton) findViewById(R.id.ib_feedbackback);
		btnBack.setOnClickListener(this);
		btnFinish = (TextView) findViewById(R.id.tv_feedbackfinish);
		btnFinish.setOnClickListener(this);
		etFeedBack = (EditText) findViewById(R.id.et_feedback);
	}

	/**
	 * Uses the edit field's window token to hide the soft keyboard, and expects the input method
	 * service to be available.
	 */
	private void hideFocus() {
	
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		
		imm.hideSoftInputFromWindow(etFeedBack.getWindowToken(), 0);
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
		InputMethodManager imm = (InputMethodManager) FeedBackActivity.this.
				getSystemService(Context.INPUT_METHOD_SERVICE);
		
			if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(etFeedBack.getWindowToken(), 0);
		}
	}

	/**
	 * Whitespace-only input counts as empty and is rejected with a toast. Any other input creates
	 * a new task on every press.
	 */
	private void submit() {
		String feedback = etFeedBack.getText().toString().trim();

		if ("".equals(feedback)) {
			String message = getString(R.string.feedbacknull);
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		} else {		
			mFeedBackTask = new FeedBackTask(this, feedback);
			mFeedBackTask.setCallback(this);
			mFeedBackTask.setShowProgressDialog(true);
			mFeedBackTask.execute();
		}
	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof FeedBackTask) {
			String message = getString(R.string.feedbacksucc);
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof FeedBackTask) {
			String message = "修改失败";
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

}
