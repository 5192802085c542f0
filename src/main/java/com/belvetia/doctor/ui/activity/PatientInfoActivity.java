/*
 * Profile screen for one patient, opened with a "patient" PatientInfo extra and a "mode" string.
 * The mode decides which action buttons appear, and the detail rows open the base-info screen or
 * the blood-pressure data screen. Removing the patient runs DelPatientTask with a progress dialog.
 * On success it shows the server's message and finishes, so PatientActivity reloads its list when
 * it resumes. On failure it shows a network message and stays open.
 */
package com.belvetia.doctor.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.PatientInfo;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.DelPatientTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.chat.ChatDetailActivity;
import com.belvetia.doctor.ui.activity.patient.DataShowActivity;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PatientInfoActivity extends BaseActivity implements
		SessionTask.Callback {

	private ImageButton ib_patientback;
	private LinearLayout ll_remove_rela;
	private LinearLayout ll_inquiry;
	private DelPatientTask mDelPatientTask;
	private RelativeLayout rl_basedetail;
	private RelativeLayout rl_bloodpressdetail;
	private RelativeLayout rl_chatpicture;

	private String mode;
	private PatientInfo patient;

	private TextView tv_name;
	private TextView tv_sex;
	private CircleImage patientIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both extras are read before super.onCreate. initViews dereferences patient, so the
		// "patient" extra must be present.
		patient = (PatientInfo) this.getIntent().getExtras().get("patient");
		mode = this.getIntent().getStringExtra("mode");
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayout() {

		return R.layout.activity_patientinfo;
	}

	@Override
	protected void initViews() {
		super.initViews();

		ib_patientback = (ImageButton) findViewById(R.id.ib_patientback);
		ib_patientback.setOnClickListener(this);
		ll_remove_rela = (LinearLayout) findViewById(R.id.ll_remove_rela);
		ll_remove_rela.setOnClickListener(this);
		ll_inquiry = (LinearLayout) findViewById(R.id.ll_inquiry);
		ll_inquiry.setOnClickListener(this);
		// PatientActivity passes "showinfo", which shows the remove button. The inquiry button is
		// hidden in both branches.
		if ("showinfo".equals(mode)) {
			ll_remove_rela.setVisibility(View.VISIBLE);
			ll_inquiry.setVisibility(View.GONE);
		} else {
			ll_remove_rela.setVisibility(View.GONE);
			ll_inquiry.setVisibility(View.GONE);
		}

		rl_basedetail = (RelativeLayout) findViewById(R.id.rl_basedetail);
		rl_basedetail.setOnClickListener(this);
		rl_bloodpressdetail = (RelativeLayout) findViewById(R.id.rl_bloodpressdetail);
		rl_bloodpressdetail.setOnClickListener(this);
		rl_chatpicture = (RelativeLayout) findViewById(R.id.rl_chatpicture);
		rl_chatpicture.setOnClickListener(this);

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_name.setText(patient.getPet_name());

		patientIcon = (CircleImage) findViewById(R.id.iv_patient_head);
		// An empty or null portrait URL shows the bundled patient icon. Otherwise ImageLoader
		// caches the image in memory and on disk and shows ic_head while loading.
		if (TextUtils.isEmpty(patient.getHead_portrait())) {
			patientIcon.setImageResource(R.drawable.patient_icon);
		} else {
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.cacheInMemory(true);
			builder.cacheOnDisc(true);
			builder.showStubImage(R.drawable.ic_head);

			ImageLoader.getInstance().displayImage(patient.getHead_portrait(),
					patientIcon, builder.build());
		}

		tv_sex = (TextView) findViewById(R.id.tv_sex);

		if ("0".equals(patient.getSex())) {
			tv_sex.setText("女");
		} else {
			tv_sex.setText("男");
		}

	}

	public void onClick(View v) {
		if (v.getId() == R.id.ll_remove_rela) {
			delpatient();
		} else if (v.getId() == R.id.ib_patientback) {
			finish();
		} else if (v.getId() == R.id.ll_inquiry) {
			to_inquiry();
		} else if (v.getId() == R.id.rl_basedetail) {

			Intent intent = new Intent(PatientInfoActivity.this,
					PatientBaseInfoActivity.class);
			intent.putExtra("patient", patient);
			startActivity(intent);

		} else if (v.getId() == R.id.rl_bloodpressdetail) {
			DataShow();

		} else if (v.getId() == R.id.rl_chatpicture) {

		}

	}

	/**
	 * Skips starting a new task while a delete is running, so repeated taps send one request, not
	 * several.
	 */
	private void delpatient() {
		if (mDelPatientTask == null
				|| mDelPatientTask.getStatus() != AsyncTask.Status.RUNNING) {
			mDelPatientTask = new DelPatientTask(this);

			mDelPatientTask.setPatientId(patient.getPatienid());
			mDelPatientTask.setCallback(this);
			mDelPatientTask.setShowProgressDialog(true);
			mDelPatientTask.execute();
		}
	}

	public void to_inquiry() {// 开始问诊

		Intent intent = new Intent(PatientInfoActivity.this,
				ChatDetailActivity.class);
		intent.putExtra("patient", patient);
		startActivity(intent);

	}

	public void DataShow() {

		Intent intent = new Intent(PatientInfoActivity.this,
				DataShowActivity.class);
		// Only the numeric id is passed here, under "patientid", while the other screens receive
		// the whole PatientInfo.
		intent.putExtra("patientid", patient.patienid);
		startActivity(intent);
	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof DelPatientTask) {
			RetStruct ret = mDelPatientTask.getRet();
			// The toast text comes from the server's reply and is centred on screen; finish then
			// returns to the patient list.
			String message = ret.getRetMsg();
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
			finish();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof DelPatientTask) {
			// Every failure shows the same network string, whatever the exception was.
			String message = getString(R.string.network);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}
	}

}
