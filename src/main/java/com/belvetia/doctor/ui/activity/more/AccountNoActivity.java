/*
 * A screen for viewing and changing the user's bound account number. initViews looks up the views
 * and starts GetAcctInfoTask, whose result fills the text field. The finish button trims the entry
 * and submits it through BindAccountNoTask. Both tasks report back to this activity's onSuccess
 * and onFail, which tell them apart by type. A successful bind returns RESULT_OK and closes the
 * screen.
 */
package com.belvetia.doctor.ui.activity.more;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.AcctInfo;
import com.belvetia.doctor.task.BindAccountNoTask;
import com.belvetia.doctor.task.GetAcctInfoTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;

/**
 * 账号
 * 
 */
public class AccountNoActivity extends BaseActivity implements SessionTask.Callback {
	private BindAccountNoTask mBindAccountNoTask;
	private GetAcctInfoTask mGetAcctInfoTask;

	private ImageButton btnBack;
	private TextView btnFinish;
	private EditText etaccount;
	private AcctInfo acctInfo;

	@Override
	protected int getLayout() {
		return R.layout.activity_account;
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnBack = (ImageButton) findViewById(R.id.ib_accountback);
		btnBack.setOnClickListener(this);
		btnFinish = (TextView) findViewById(R.id.tv_accountfinish);
		btnFinish.setOnClickListener(this);
		etaccount = (EditText) findViewById(R.id.et_account);
		// 获取账户信息
		getAcctInfo();
	}

	/**
	 * An AsyncTask can execute only once, so each fetch uses a fresh instance. A new fetch starts
	 * only when none is running, so repeated calls do not stack requests.
	 */
	private void getAcctInfo(){
		if (mGetAcctInfoTask == null
				|| mGetAcctInfoTask.getStatus() != AsyncTask.Status.RUNNING) {
			mGetAcctInfoTask = new GetAcctInfoTask(this);
			mGetAcctInfoTask.setCallback(this);
			mGetAcctInfoTask.setShowProgressDialog(true);
			mGetAcctInfoTask.execute();
		}		
	}
	
	private void hideFocus() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(etaccount.getWindowToken(), 0);

	}

	/**
	 * Back closes the screen and finish submits. The soft keyboard is hidden before acting and
	 * again afterwards, the second time only if the input method service exists and is active.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		hideFocus();
		if (v == btnBack) {
			finish();
		} else if (v == btnFinish) {
			submit();
		}
		InputMethodManager imm = (InputMethodManager) AccountNoActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(etaccount.getWindowToken(), 0);
		}
	}

	/**
	 * A blank or whitespace-only entry only shows a toast. Unlike getAcctInfo, this path has no
	 * running-task check, so each press with text starts a new bind task.
	 */
	private void submit() {
		String account = etaccount.getText().toString().trim();

		if ("".equals(account)) {
			String message = getString(R.string.accountnull);
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		} else {
			mBindAccountNoTask = new BindAccountNoTask(this);
			mBindAccountNoTask.setAccount(account);
			mBindAccountNoTask.setCallback(this);
			mBindAccountNoTask.setShowProgressDialog(true);
			mBindAccountNoTask.execute();
		}
	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof BindAccountNoTask) {
			String message = getString(R.string.accountsucc);
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			// RESULT_OK tells the calling activity that the account was bound.
			setResult(RESULT_OK);
			finish();
		}
		if(task instanceof GetAcctInfoTask){			
			// Reads from the field rather than the task argument. Both refer to the same object,
			// because getAcctInfo is the only place that creates this task type.
			acctInfo = mGetAcctInfoTask.getAcctInfo();
			etaccount.setText(acctInfo.getAcct_num());
		}				
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof BindAccountNoTask) {
			String message = "修改失败";
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
		if(task instanceof GetAcctInfoTask){
			Toast.makeText(this, "获取用户帐户信息失败", Toast.LENGTH_SHORT).show();
		}
	}
}
