/*
 * Lets the current doctor pick prescriptions from a list and delete them on the server. initViews
 * first tries the prescription list cached under the doctor's id in GlobalValueManager. It starts
 * a GetPrescriptionTask only when that cache is null or empty, and onSuccess then binds the
 * fetched list. The select-all control and the adapter both work through each Prescription's
 * checked field, which delPrescription reads to build the id list for an OperatePrescriptionTask.
 * Both tasks report back through onSuccess and onFail, which tell them apart by task type.
 */
package com.belvetia.doctor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.adapter.DelPrescriptionLvAdapter;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.Prescription;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.GetPrescriptionTask;
import com.belvetia.doctor.task.OperatePrescriptionTask;
import com.belvetia.doctor.task.SessionTask;

import java.util.ArrayList;
import java.util.List;

public class DelPrescriptionsActivity extends BaseActivity implements SessionTask.Callback {
	// 当前医生信息
	private DoctorInfo doctorInfo;
	// 处方列表
	private List<Prescription> mPrescriptionList;
	private ListView lv_prescriptions;
	private DelPrescriptionLvAdapter adapter;
	/**
	 * The tasks are kept as fields so onSuccess can read the result from the same instance that
	 * was started.
	 */
	private OperatePrescriptionTask mOperatePrescriptionTask;
	private GetPrescriptionTask mGetPrescriptionTask;
	// 全选是否选中
	private Boolean tv_selall_checked = false;
	// 完成按钮
	private TextView tv_delprescriptions;
	// 全选按钮，未选中，选中的ImageView
	private ImageView iv_add;
	// 全选文案
	private TextView tv_selall;
	// 删除按钮
	private TextView tv_del;
	// 返回按钮
	private ImageButton ib_prescriptionsback;

	@Override
	public void onSuccess(SessionTask task) {
		// The fetched list replaces mPrescriptionList, so select-all and delete afterwards work on
		// the server copy rather than the cache.
		if (task instanceof GetPrescriptionTask) {
			mPrescriptionList = mGetPrescriptionTask.getMList();

			// 在这里关联处方列表list
			adapter = new DelPrescriptionLvAdapter(
					DelPrescriptionsActivity.this, mPrescriptionList);
			lv_prescriptions.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else if (task instanceof OperatePrescriptionTask) {
			RetStruct ret = mOperatePrescriptionTask.getRet();
			// flag 1 means the delete went through, and only then does the screen close; otherwise
			// it stays open with the same selection, so the user can tap delete again.
			if(ret.flag == 1){
				Toast.makeText(DelPrescriptionsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
				finish();
			}else{
				Toast.makeText(DelPrescriptionsActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		// For a failed fetch the exception's own message is shown, while a failed delete gets the
		// fixed failure text.
		if (task instanceof GetPrescriptionTask) {
			Toast.makeText(DelPrescriptionsActivity.this, e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
		else if (task instanceof OperatePrescriptionTask) {
			Toast.makeText(DelPrescriptionsActivity.this, "删除失败",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// doctorInfo is set before super.onCreate because initViews builds the cache key from
		// doctorInfo.getDoctor_id(), so it must be assigned before initViews runs.
		doctorInfo = GlobalValueManager.getInstance(
				DelPrescriptionsActivity.this).getUserInfo(
				DelPrescriptionsActivity.this, "DOCTOR_INFO");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected int getLayout() {
		return R.layout.activity_delprescriptions;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_prescriptionsback = (ImageButton) findViewById(R.id.ib_delprescriptionsback);
		ib_prescriptionsback.setOnClickListener(this);
		lv_prescriptions = (ListView) findViewById(R.id.lv_prescriptions);

		// 处方列表
		mPrescriptionList = GlobalValueManager
				.getInstance(DelPrescriptionsActivity.this)
				.getPrescriptionList(
						DelPrescriptionsActivity.this,
						doctorInfo.getDoctor_id() + "_PRESCRIPTION");
		// Example: doctor id 17 reads the key "17_PRESCRIPTION". A null or empty result starts a
		// server fetch, and the adapter is then created in onSuccess instead of here.
		if (mPrescriptionList == null || mPrescriptionList.isEmpty()) {
			getPrescriptionList();
		}
		// 在这里关联处方列表list
		else {
			adapter = new DelPrescriptionLvAdapter(
					DelPrescriptionsActivity.this, mPrescriptionList);
			lv_prescriptions.setAdapter(adapter);
		}

		// 完成按钮
		tv_delprescriptions = (TextView) findViewById(R.id.tv_delprescriptionsfinish);
		tv_delprescriptions.setOnClickListener(this);

		// 全选按钮
		iv_add = (ImageView) findViewById(R.id.iv_add);
		iv_add.setOnClickListener(this);

		// 全选文案
		tv_selall = (TextView) findViewById(R.id.tv_selall);
		tv_selall.setOnClickListener(this);
		tv_selall_checked = false;

		// 删除按钮
		tv_del = (TextView) findViewById(R.id.tv_del);
		tv_del.setOnClickListener(this);
	}

	// 获取处方列表
	private void getPrescriptionList() {
		mGetPrescriptionTask = new GetPrescriptionTask(
				DelPrescriptionsActivity.this);
		mGetPrescriptionTask.setCallback(this);
		mGetPrescriptionTask.setShowProgressDialog(true);
		mGetPrescriptionTask.execute();
	}

	@Override
	public void onClick(View v) {
		if (v == ib_prescriptionsback) {
			finish();
		} else if (v == tv_delprescriptions) {
			// The finish button only closes the screen, the same as back; deletion happens only
			// through tv_del.
			finish();
		} else if (v == tv_selall || v == iv_add) {
			// 全选
			if (!tv_selall_checked) {
				// This is a toggle. The first tap sets checked to 1 on every prescription and
				// shows the selected icon, and the next tap sets all of them back to 0. The
				// adapter is notified so the rows redraw with the new state.
				tv_selall_checked = true;
				iv_add.setImageResource(R.drawable.medicine_blue_selected);
				for (int i = 0; i < mPrescriptionList.size(); i++) {
					mPrescriptionList.get(i).checked = 1;
					adapter.notifyDataSetChanged();
				}
			} else {
				tv_selall_checked = false;
				iv_add.setImageResource(R.drawable.medicine_blue_unselected);
				for (int i = 0; i < mPrescriptionList.size(); i++) {
					mPrescriptionList.get(i).checked = 0;
					adapter.notifyDataSetChanged();
				}
			}
		} else if (v == tv_del) {
			// 删除处方
			delPrescription();
		}
	}

	private void delPrescription() {
		List<Integer> mIdList = new ArrayList<Integer>();
		// Only rows with checked equal to 1 are collected; if none are checked, the task still
		// runs with an empty id list.
		for (int i = 0; i < mPrescriptionList.size(); i++) {
			if (mPrescriptionList.get(i).checked == 1) {
				mIdList.add(mPrescriptionList.get(i).prescription_id);
			}
		}

		// 操作类型 2：删除
		mOperatePrescriptionTask = new OperatePrescriptionTask(
				DelPrescriptionsActivity.this, "", mIdList, 2);
		// Prescription ids travel in the list, while the string argument is passed empty; the
		// outcome arrives in onSuccess or onFail.
		mOperatePrescriptionTask.setCallback(this);
		mOperatePrescriptionTask.setShowProgressDialog(true);
		mOperatePrescriptionTask.execute();
	}
}
