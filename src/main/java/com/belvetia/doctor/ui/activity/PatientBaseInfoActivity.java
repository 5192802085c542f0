/*
 * Shows a read-only summary of one patient: name, sex, height, weight, age and whether there is a
 * history. The PatientInfo comes from the "patient" serializable extra. It is read before
 * super.onCreate, so the field is set before any base-class setup that might call initViews.
 */
package com.belvetia.doctor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.PatientInfo;

public class PatientBaseInfoActivity extends BaseActivity {

	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_height;
	private TextView tv_weight;
	private TextView tv_age;
	private TextView tv_history;

	private PatientInfo patient;
	private ImageButton ib_patientback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = this.getIntent().getExtras();
		patient = (PatientInfo) bundle.getSerializable("patient");
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayout() {

		return R.layout.activity_patientbaseinfo;
	}

	@Override
	protected void initViews() {
		super.initViews();

		ib_patientback = (ImageButton) findViewById(R.id.ib_patientbaseback);
		ib_patientback.setOnClickListener(this);

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_name.setText(patient.getPet_name());

		tv_sex = (TextView) findViewById(R.id.tv_sex);
		// A sex of "0" shows 女. Any other value, null included, shows 男.
		if ("0".equals(patient.getSex())) {
			tv_sex.setText("女");
		} else {
			tv_sex.setText("男");
		}

		tv_height = (TextView) findViewById(R.id.tv_height);
		tv_height.setText(patient.getHeight());

		tv_weight = (TextView) findViewById(R.id.tv_weight);
		tv_weight.setText(patient.getWeight());

		tv_age = (TextView) findViewById(R.id.tv_age);
		tv_age.setText(patient.getAge());

		tv_history = (TextView) findViewById(R.id.tv_history);
		// Only a history of exactly 1 counts as having one; 0 or any other number shows the
		// "nothing" string.
		if (patient.getHistory() == 1) {
			tv_history.setText(getString(R.string.have));
		} else {
			tv_history.setText(getString(R.string.nothing));
		}

	}

	/**
	 * Only the back button is handled here; other clicks do nothing.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.ib_patientbaseback) {
			finish();
		}

	}

}
