package com.belvetia.doctor.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.task.ChangeStatusTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.patient.ApplyListActivity;
import com.belvetia.doctor.ui.activity.patient.SysmesListActivity;
import com.belvetia.doctor.ui.activity.userinfo.DoctorInfoActivity;
import com.belvetia.doctor.ui.activity.userinfo.DoctorSayActivity;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.belvetia.doctor.util.circlecorner.SwitchView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 消息Activity
 *
 */
public class MessageActivity extends BaseActivity implements SessionTask.Callback {

	private Button applylist, systemmeslist;
	private ChangeStatusTask mChangeStatusTask;
	private SwitchView status;
	private TextView system_mes, apply_mes, doctorname;
	private RelativeLayout re_system, re_apply;
	private DoctorInfo doctorInfo;
	private CircleImage doctoricon;
	private LinearLayout ll_tocertification;
	private ImageView iv_edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		doctorInfo = GlobalValueManager.getInstance(this).getUserInfo(this,
				"DOCTOR_INFO");
		super.onCreate(savedInstanceState);
	}

	/**
	 * The stored doctor info is read again on every resume, so a name or portrait changed on
	 * another screen shows up here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		doctorInfo = GlobalValueManager.getInstance(this).getUserInfo(this,
				"DOCTOR_INFO");
		if (doctorInfo != null) {
			// The name is only set again when it differs from the text already shown.
			if (!doctorname.getText().equals(doctorInfo.getReal_name())) {
				doctorname.setText(doctorInfo.getReal_name());
			}
		} else {
			doctorname.setText(getString(R.string.doctorname));
		}
		doctoricon = (CircleImage) findViewById(R.id.iv_doctor_portrait);
		if (doctorInfo != null) {
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.cacheInMemory(true);
			builder.cacheOnDisc(true);
			builder.showStubImage(R.drawable.patient_icon);
			String imageUrl = doctorInfo.getHead_portrait();
			if (!"".equals(imageUrl)) {
				ImageLoader.getInstance().displayImage(imageUrl, doctoricon, builder.build());
			} else {
				doctoricon.setImageResource(R.drawable.patient_icon);
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.doctor_message;
	}

	@Override
	protected void initViews() {
		super.initViews();
		applylist = (Button) findViewById(R.id.btn_applylist);
		applylist.setOnClickListener(this);
		systemmeslist = (Button) findViewById(R.id.btn_systemmeslist);
		systemmeslist.setOnClickListener(this);
		status = (SwitchView) findViewById(R.id.status);
		status.setOnClickListener(this);
		// Checked sends status 1 (receiving patients) and unchecked sends 0.
		status.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(boolean isChecked) {
				if (isChecked) {// 接诊
					changeStatus(1);
				} else {
					changeStatus(0);
				}
			}
		});

		system_mes = (TextView) findViewById(R.id.tv_systemmes);
		apply_mes = (TextView) findViewById(R.id.tv_applymes);
		re_system = (RelativeLayout) findViewById(R.id.re_system);
		re_apply = (RelativeLayout) findViewById(R.id.re_apply);
		doctorname = (TextView) findViewById(R.id.tv_doctorname);
		if (doctorInfo != null) {
			doctorname.setText(doctorInfo.getReal_name());
			// A count of zero hides the badge. INVISIBLE keeps its space in the layout, so nothing
			// moves.
			if (doctorInfo.msgNumOfRequestByPatient == 0) {
				re_apply.setVisibility(View.INVISIBLE);
			} else {
				apply_mes.setText(String.valueOf(doctorInfo.msgNumOfRequestByPatient));
			}

			if (doctorInfo.msgNumOfSystem == 0) {
				re_system.setVisibility(View.INVISIBLE);
			} else {
				system_mes.setText(String.valueOf(doctorInfo.msgNumOfSystem));
			}
		} else {
			doctorname.setText(getString(R.string.doctorname));
			re_apply.setVisibility(View.INVISIBLE);
			re_system.setVisibility(View.INVISIBLE);
		}

		doctoricon = (CircleImage) findViewById(R.id.iv_doctor_portrait);
		if (doctorInfo != null) {
			// The switch starts checked only when doctor info exists.
			status.setChecked(true);
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.cacheInMemory(true);
			builder.cacheOnDisc(true);
			builder.showStubImage(R.drawable.patient_icon);
			String imageUrl = doctorInfo.getHead_portrait();
			if (!"".equals(imageUrl)) {
				ImageLoader.getInstance().displayImage(imageUrl, doctoricon, builder.build());
			} else {
				doctoricon.setImageResource(R.drawable.patient_icon);
			}
		}

		ll_tocertification = (LinearLayout) findViewById(R.id.ll_tocertification);
		ll_tocertification.setOnClickListener(this);
		// The certification entry is hidden only when the doctor status is exactly 1. Missing info
		// or any other status shows it.
		if (doctorInfo != null && doctorInfo.status == 1) {
			ll_tocertification.setVisibility(View.GONE);
		} else {
			ll_tocertification.setVisibility(View.VISIBLE);
		}

		iv_edit = (ImageView) findViewById(R.id.iv_say);
		iv_edit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == applylist) {
			// The badge is hidden as soon as the list is opened. It comes back only if initViews
			// runs again with a nonzero count.
			re_apply.setVisibility(View.INVISIBLE);
			Intent intent = new Intent(MessageActivity.this, ApplyListActivity.class);
			startActivity(intent);
		} else if (v == systemmeslist) {
			re_system.setVisibility(View.INVISIBLE);
			Intent intent = new Intent(MessageActivity.this, SysmesListActivity.class);
			startActivity(intent);
		} else if (v == status) {
			status.onClick(v);
			if(status.isChecked()){
				changeStatus(0);
			} else {
				changeStatus(1);
			}
		} else if (v == ll_tocertification) {
			Intent intent = new Intent(this, DoctorInfoActivity.class);
			startActivity(intent);
		} else if (v == iv_edit) {
			Intent intent = new Intent(this, DoctorSayActivity.class);
			startActivity(intent);
		}
	}

	private void changeStatus(int type) {
        // A status change asked for while one is still running is dropped. The progress dialog is
        // shown while it runs.
        if (mChangeStatusTask == null || mChangeStatusTask.getStatus() != AsyncTask.Status.RUNNING) {
        	mChangeStatusTask = new ChangeStatusTask(MessageActivity.this);
        	mChangeStatusTask.setType(type);
        	mChangeStatusTask.setCallback(this);
        	mChangeStatusTask.setShowProgressDialog(true);
        	mChangeStatusTask.execute();
        }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}

	/**
	 * Both results are ignored, so the switch keeps its new position even when the request fails.
	 */
	@Override
	public void onSuccess(SessionTask task) {
		
	}

	@Override
	public void onFail(SessionTask task, Exception e) {

	}
}
