/*
 * Shows the wallet's available and total amounts and handles withdrawal requests. A
 * GetAcctInfoTask, started from initViews and again on every onResume, fills the two amount
 * fields. The withdraw row opens a dialog whose confirm button checks the typed amount against the
 * shown available balance, then runs an ExchangeTask. Both tasks report through onSuccess and
 * onFail, and each result is read from its task field.
 */
package com.belvetia.doctor.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.AcctInfo;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.ExchangeTask;
import com.belvetia.doctor.task.GetAcctInfoTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.dialog.CustomDialog;

public class WalletActivity extends BaseActivity implements SessionTask.Callback {

	private RelativeLayout rl_cash, rl_cashrecord;
	private ImageButton ib_walletback;
	private TextView tv_curamt,tv_totalamt;
	private AcctInfo acctInfo;
	private GetAcctInfoTask mGetAcctInfoTask;
	private ExchangeTask mExchangeTask;
	/**
	 * The field is reassigned on every withdraw tap, and the confirm and cancel handlers act on
	 * the current dialog through it.
	 */
	private CustomDialog dialog;

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetAcctInfoTask){
			acctInfo = mGetAcctInfoTask.getAcctInfo();
			// The available amount is shown through String.valueOf, for example 12.5 as "12.5".
			// The confirm handler later parses that text back as the balance.
			tv_curamt.setText(String.valueOf(acctInfo.getAvailable_amount()));
			tv_totalamt.setText(String.valueOf(acctInfo.getTotal_amount()));
		}else if (task instanceof ExchangeTask){
			RetStruct ret=mExchangeTask.getRet();
			// The message from the server response is shown whatever its flag; the balance is not
			// reloaded here.
			Toast.makeText(this, ret.getRetMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof GetAcctInfoTask)
			Toast.makeText(this, "获取用户帐户信息失败", Toast.LENGTH_SHORT).show();
		else if (task instanceof ExchangeTask)
			Toast.makeText(this, "提现申请失败,请稍后再试", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// initViews has already asked for the account once. When this call follows right away, the
		// running-task check skips it while the first request is still running.
		getAcctInfo();
	}
	
	@Override
	protected int getLayout() {
			return R.layout.activity_wallet;
	}

	@Override
	protected void initViews() {
		super.initViews();
		rl_cash = (RelativeLayout) findViewById(R.id.rl_cash);
		rl_cash.setOnClickListener(this);
		rl_cashrecord = (RelativeLayout) findViewById(R.id.rl_cashrecord);
		rl_cashrecord.setOnClickListener(this);
		ib_walletback = (ImageButton) findViewById(R.id.ib_walletback);
		ib_walletback.setOnClickListener(this);
		tv_curamt = (TextView) findViewById(R.id.tv_curamt);
		tv_totalamt = (TextView) findViewById(R.id.tv_totalamt);
		getAcctInfo();
	}
	
	private void getAcctInfo(){
		if (mGetAcctInfoTask == null 
				|| mGetAcctInfoTask.getStatus() != AsyncTask.Status.RUNNING) {
			mGetAcctInfoTask = new GetAcctInfoTask(WalletActivity.this);
			mGetAcctInfoTask.setCallback(this);
			mGetAcctInfoTask.setShowProgressDialog(true);
			mGetAcctInfoTask.execute();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == rl_cash){
			dialog = new CustomDialog(this, R.layout.popup_exchange_layout, R.style.Theme_dialog);
			dialog.bt_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});
			dialog.bt_confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					double amount;
					try{
						// Surrounding spaces are trimmed. Empty or non-numeric input throws
						// NumberFormatException, which leads to the invalid-amount toast.
						amount = Double.valueOf(dialog.et_exchange.getText().toString().trim());
						// A balance text that isn't numeric, such as before the account has
						// loaded, also ends in the invalid-amount toast through the same catch.
						double myAmount = Double.valueOf(tv_curamt.getText().toString());
						// The amount must be above zero and not exceed the shown balance; an equal
						// amount passes.
						if (amount <= 0)
							Toast.makeText(WalletActivity.this, "请输入正确金额", Toast.LENGTH_SHORT).show();
						else if (amount <= myAmount){
						mExchangeTask = new ExchangeTask(WalletActivity.this, amount);
						mExchangeTask.setCallback(WalletActivity.this);
						mExchangeTask.setShowProgressDialog(true);
						mExchangeTask.execute();
						// The dialog closes only after a task is started. On invalid input or too
						// low a balance it stays open so the amount can be corrected; for example,
						// with a balance of 50, an input of 50 passes and 50.01 is refused.
						dialog.cancel();
						}else
							Toast.makeText(WalletActivity.this, "钱包余额不足", Toast.LENGTH_SHORT).show();
					}catch (NumberFormatException e){
						Toast.makeText(WalletActivity.this, "请输入正确金额", Toast.LENGTH_SHORT).show();
					}
					
				}
			});
			dialog.show();
		}else if(v == rl_cashrecord)
			startActivity(new Intent(WalletActivity.this, ExchangeRecordActivity.class));
		else if (v == ib_walletback)
			finish();
	}

}
