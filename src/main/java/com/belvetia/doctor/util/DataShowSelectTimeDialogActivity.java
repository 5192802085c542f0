/*
 * Date range picker screen that returns the chosen range to its caller as result extras "from" and
 * "to", each a timestamp string covering whole days.
 */
package com.belvetia.doctor.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.belvetia.doctor.R;
import com.belvetia.doctor.ui.activity.BaseActivity;

import java.util.Locale;

/**
 * 选择数据显示的时间段，返回 from/to（yyyy-MM-dd HH:mm:ss）
 */
public class DataShowSelectTimeDialogActivity extends BaseActivity {

	private DatePicker dp_from;
	private DatePicker dp_to;
	private Button bt_confirm;

	@Override
	protected int getLayout() {
		return R.layout.activity_select_time;
	}

	@Override
	protected void initViews() {
		super.initViews();
		dp_from = (DatePicker) findViewById(R.id.dp_from);
		dp_to = (DatePicker) findViewById(R.id.dp_to);
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == bt_confirm) {
			// 开始日的0点到结束日的23:59:59
			Intent intent = new Intent();
			// DatePicker months count from 0, hence the +1; Locale.US keeps the digits ASCII.
			// Example: picker month 0 with day 5 gives "-01-05" in the string.
			intent.putExtra("from", String.format(Locale.US, "%04d-%02d-%02d 00:00:00",
					dp_from.getYear(), dp_from.getMonth() + 1, dp_from.getDayOfMonth()));
			intent.putExtra("to", String.format(Locale.US, "%04d-%02d-%02d 23:59:59",
					dp_to.getYear(), dp_to.getMonth() + 1, dp_to.getDayOfMonth()));
			setResult(Activity.RESULT_OK, intent);
			// Finishing hands RESULT_OK and the extras to the activity that started this one for a
			// result.
			finish();
		}
	}
}
