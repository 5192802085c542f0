/*
 * Medicine menu with two entries that open the drug search and prescriptions screens. The intent
 * extra "mode" can open one of them right away when the screen is created.
 */
package com.belvetia.doctor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvetia.doctor.R;

/**
 * 药品页：进入药品搜索和我的处方。mode为"1"时直接打开药品搜索，为"2"时直接打开处方
 */
public class MedicineActivity extends BaseActivity {

	private RelativeLayout rl_drug_search;
	private RelativeLayout rl_prescriptions;

	@Override
	protected int getLayout() {
		return R.layout.doctor_medicine;
	}

	@Override
	protected void initViews() {
		super.initViews();
		rl_drug_search = (RelativeLayout) findViewById(R.id.rl_drug_search);
		rl_drug_search.setOnClickListener(this);
		rl_prescriptions = (RelativeLayout) findViewById(R.id.rl_prescriptions);
		rl_prescriptions.setOnClickListener(this);
		// Calling onClick with the matching view reuses the click handling; a missing or other
		// mode only shows the menu.
		String mode = getIntent().getStringExtra("mode");
		if ("1".equals(mode)) {
			onClick(rl_drug_search);
		} else if ("2".equals(mode)) {
			onClick(rl_prescriptions);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Views are matched by identity against the fields set in initViews.
		if (v == rl_drug_search) {
			startActivity(new Intent(this, DrugSearchActivity.class));
		} else if (v == rl_prescriptions) {
			startActivity(new Intent(this, PrescriptionsActivity.class));
		}
	}
}
