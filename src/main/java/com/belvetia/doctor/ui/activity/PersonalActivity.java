/*
 * The doctor's personal menu screen: five rows, each opening another screen (doctor info, earning
 * guide, wallet, account number, settings). The fields are filled by the generated Butter Knife
 * binder. onCreate wires the click listeners after super.onCreate, relying on the binding having
 * run by then.
 */
package com.belvetia.doctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.belvetia.doctor.R;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.more.AccountNoActivity;
import com.belvetia.doctor.ui.activity.userinfo.DoctorInfoActivity;
import com.belvetia.doctor.ui.activity.userinfo.HowToMakeMoneyActivity;

public class PersonalActivity extends BaseActivity implements SessionTask.Callback {
	/**
	 * The fields are package-private because the generated binder assigns them directly; making
	 * them private would break binding.
	 */
	@Bind(R.id.doctor_info)
	RelativeLayout doctor_info;
	@Bind(R.id.rl_setting)
	RelativeLayout rl_setting;
	@Bind(R.id.how_to_make_money)
	RelativeLayout how_to_make_money;
	@Bind(R.id.rl_alipay)
	RelativeLayout rl_alipay;
	@Bind(R.id.rl_wallet)
	RelativeLayout rl_wallet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, since calling setOnClickListener on a field that is not
		// yet bound would throw.
		doctor_info.setOnClickListener(this);
		rl_setting.setOnClickListener(this);
		rl_alipay.setOnClickListener(this);
		rl_wallet.setOnClickListener(this);
		how_to_make_money.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayout() {
		return R.layout.doctor_personal_new;
	}

	@Override
	protected void initViews() {
		super.initViews();
	}

	/**
	 * A switch on the clicked id; a click from any other view falls to default and does nothing.
	 * Unlike PatientActivity, this does not call super.onClick.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.doctor_info:
			startActivity(new Intent(mContext, DoctorInfoActivity.class));
			break;

		case R.id.how_to_make_money:
			startActivity(new Intent(this, HowToMakeMoneyActivity.class));
			break;

		case R.id.rl_wallet:
			startActivity(new Intent(mContext, WalletActivity.class));
			break;

		case R.id.rl_alipay:
			startActivity(new Intent(mContext, AccountNoActivity.class));
			break;

		case R.id.rl_setting:
			startActivity(new Intent(mContext, SettingActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(SessionTask task) {

	}

	@Override
	public void onFail(SessionTask task, Exception e) {

	}
}
