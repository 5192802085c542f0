/*
 * Shows the doctor's message screen; its only behaviour is closing when the back image button is
 * tapped.
 */
package com.belvetia.doctor.ui.activity.userinfo;

import android.view.View;
import android.widget.ImageButton;

import com.belvetia.doctor.R;
import com.belvetia.doctor.ui.activity.BaseActivity;

/**
 * 医生寄语
 */
public class DoctorSayActivity extends BaseActivity {
	private ImageButton ib_sayback;

	@Override
	protected int getLayout() {
		return R.layout.doctor_say;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_sayback = (ImageButton) findViewById(R.id.ib_sayback);
		ib_sayback.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Skips super.onClick, whose base version is empty.
		if (v == ib_sayback) {
			finish();
		}
	}
}
