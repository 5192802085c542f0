/*
 * Shows a patient's blood pressure and heart rate charts for a date range. initViews sets a
 * default range of the last seven days up to the end of today, shows its dates and starts a
 * background fetch. Picking a new range in the dialog activity fetches again. On success, both
 * chart containers are refilled with new diagram views built from the returned readings, and on
 * failure a toast appears.
 */
package com.belvetia.doctor.ui.activity.patient;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.BloodPressInfo;
import com.belvetia.doctor.task.GetBloodPressDataTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.util.DataShowSelectTimeDialogActivity;
import com.belvetia.doctor.view.SynHorizontalScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DataShowActivity extends LineChartBuilder implements View.OnClickListener, SessionTask.Callback {
	private ImageButton ibBack;
	private TextView tvSelect;
	private TextView tvStatus1;
	private TextView tvStatus2;
	private LinearLayout bp_chart_view_layout; // 血压折线图
	private LinearLayout hr_chart_view_layout; // 心率折线图
	private LinearLayout all_layout;
	/**
	 * pressInfos holds the last fetched readings; from and to hold the current range as
	 * "yyyy-MM-dd HH:mm:ss" strings.
	 */
	public List<BloodPressInfo> pressInfos = null;
	public String from = "";
	public String to = "";
	private GetBloodPressDataTask mGetBloodPressDataTask;
	private int patientId;
	private SynHorizontalScrollView hs_bp;// 滚动条
	private SynHorizontalScrollView hs_rate;// 滚动条
	/**
	 * Passed to both diagrams as padding, which is subtracted from both sides of the display
	 * width.
	 */
	private int leftPadding = 20;// 侧边间距

	private static final int REQUEST_CODE_GET_TIME = 10001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Bundle bundle = getIntent().getExtras();
		// A missing extras bundle throws NullPointerException here, and a missing key gives 0.
		patientId = bundle.getInt("patientid");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_show;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ibBack = (ImageButton) findViewById(R.id.ib_datashowback);
		ibBack.setOnClickListener(this);
		bp_chart_view_layout = (LinearLayout) findViewById(R.id.ll_chart_press);
		hr_chart_view_layout = (LinearLayout) findViewById(R.id.ll_chart_rate);
		all_layout = (LinearLayout) findViewById(R.id.roottt);
		tvStatus1 = (TextView) findViewById(R.id.tv_show_status1);
		tvStatus2 = (TextView) findViewById(R.id.tv_show_status2);
		tvSelect = (TextView) findViewById(R.id.tv_select);
		tvSelect.setOnClickListener(this);
		Calendar calendarFrom = Calendar.getInstance();
		Calendar calendarTo = Calendar.getInstance();
		int mYear = calendarFrom.get(Calendar.YEAR);
		int mMonth = calendarFrom.get(Calendar.MONTH);
		int mDay = calendarFrom.get(Calendar.DAY_OF_MONTH);
		// 604,800,000 ms fits in an int, so the product does not overflow before it widens to
		// long.
		long weekMillis = 1000 * 60 * 60 * 24 * 7;
		// from is exactly seven days before now, keeping the current time of day, while to becomes
		// 23:59:59 of today.
		calendarFrom.setTimeInMillis(calendarTo.getTimeInMillis() - weekMillis);
		// 设置为当天的23:59:59
		calendarTo.set(mYear, mMonth, mDay, 23, 59, 59);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		from = sdf.format(calendarFrom.getTime());
		to = sdf.format(calendarTo.getTime());
		// The first ten characters are the date part, yyyy-MM-dd.
		tvStatus1.setText(from.subSequence(0, 10));
		tvStatus2.setText(to.subSequence(0, 10));
		setPressInfos(from, to);
		hs_bp = (SynHorizontalScrollView) findViewById(R.id.hs_bp);
		hs_rate = (SynHorizontalScrollView) findViewById(R.id.hs_rate);
		// Each scroll view is given the other one.
		hs_bp.setAnotherView(hs_rate);
		hs_rate.setAnotherView(hs_bp);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onClick(View v) {
		if (v == ibBack) {
			finish();
		} else if (v == tvSelect) {
			Intent intent = new Intent(this, DataShowSelectTimeDialogActivity.class);
			startActivityForResult(intent, REQUEST_CODE_GET_TIME);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled dialog changes nothing; on RESULT_OK the extras are assumed present.
		if (RESULT_OK == resultCode) {
			Bundle b = data.getExtras();
			if (requestCode == REQUEST_CODE_GET_TIME) {
				String getFrom = b.getString("from");
				String getTo = b.getString("to");
				b.getString("time");

				// If either bound is empty, the previous range is kept and fetched again.
				if (!TextUtils.isEmpty(getFrom) && !TextUtils.isEmpty(getTo)) {
					from = getFrom;
					to = getTo;
					tvStatus1.setText(from.subSequence(0, 10));
					tvStatus2.setText(to.subSequence(0, 10));
				}
				setPressInfos(from, to);
			}
		}
	}

	/**
	 * 设置血压图
	 */

	public void setPressInfos(String fromTime, String toTime) {
		getPatientPressInfo(fromTime, toTime);
	}

	/**
	 * 请求网络数据
	 */
	public void getPatientPressInfo(String fromTime, String toTime) {

		// Only one fetch runs at a time: a request made while one is running is dropped, not
		// queued; a new task object is built each time because an AsyncTask executes only once.
		if (mGetBloodPressDataTask == null || mGetBloodPressDataTask.getStatus() != AsyncTask.Status.RUNNING) {
			mGetBloodPressDataTask = new GetBloodPressDataTask(this);
			mGetBloodPressDataTask.setPatientId(patientId);
			try {
				// Times are sent as epoch seconds cast to int; on ParseException the stack trace
				// is printed and the task still runs, with those bounds left unset by this method.
				mGetBloodPressDataTask.setTime_begin((int) (new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss").parse(fromTime).getTime() / 1000));
				mGetBloodPressDataTask.setTime_end((int) (new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss").parse(toTime).getTime() / 1000));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			mGetBloodPressDataTask.setCallback(this);
			mGetBloodPressDataTask.execute();
		}

	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetBloodPressDataTask) {
			pressInfos = mGetBloodPressDataTask.getrList();
			// Containers are cleared first so each result replaces the previous charts instead of
			// stacking beside them; flag 1 gives month-day labels.
			bp_chart_view_layout.removeAllViews();
			BloodPressureDiagram bpd = new BloodPressureDiagram(this, pressInfos, leftPadding, 1);
			bp_chart_view_layout.addView(bpd);

			hr_chart_view_layout.removeAllViews();
			HeartRateDiagram hrd = new HeartRateDiagram(this, pressInfos, leftPadding, 1);
			hr_chart_view_layout.addView(hrd);
			
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof GetBloodPressDataTask) {
			// The network message toast is centered on screen.
			String message = getString(R.string.network);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}
	}

}
