/*
 * Lets the doctor remove medicines from one prescription, which arrives as the Serializable
 * "prescription" intent extra. mMedicineList starts as an empty list and nothing fills it before
 * initViews, so initViews starts a GetPrescriptionMedicineTask for that prescription's id.
 * onSuccess binds the returned medicines to the list view. Select-all and the adapter both work
 * through each Medicine's checked field, and delPrescriptionMedicine sends the checked medicine
 * ids together with the prescription id in an OperatePrescriptionMedicineTask. Results come back
 * through onSuccess and onFail, which tell the two tasks apart by type.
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
import com.belvetia.doctor.adapter.DelPrescriptionMedicineLvAdapter;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.Prescription;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.GetPrescriptionMedicineTask;
import com.belvetia.doctor.task.OperatePrescriptionMedicineTask;
import com.belvetia.doctor.task.SessionTask;

import java.util.ArrayList;
import java.util.List;

public class DelPrescriptionsMedicineActivity extends BaseActivity implements
		SessionTask.Callback {
	// 当前医生信息
	private DoctorInfo doctorInfo;
	// 处方药品列表
	private List<Medicine> mMedicineList = new ArrayList<Medicine>();
	// 当前处方
	private Prescription mPrescription;

	private ListView lv_prescriptions;
	private DelPrescriptionMedicineLvAdapter adapter;
	/**
	 * The tasks are kept as fields so onSuccess can read the result from the instance that was
	 * started.
	 */
	private OperatePrescriptionMedicineTask mOperatePrescriptionMedicineTask;
	private GetPrescriptionMedicineTask mGetPrescriptionMedicineTask;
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
		if (task instanceof GetPrescriptionMedicineTask) {
			// Replacing the list and creating a new adapter here is what first fills the view;
			// later select-all and delete read this same list.
			mMedicineList = mGetPrescriptionMedicineTask.getMedicineList();

			// 在这里关联处方药品列表list
			adapter = new DelPrescriptionMedicineLvAdapter(
					DelPrescriptionsMedicineActivity.this, mMedicineList);
			lv_prescriptions.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else if (task instanceof OperatePrescriptionMedicineTask) {
			RetStruct ret = mOperatePrescriptionMedicineTask.getRet();
			// flag 1 means the medicines were removed and the screen closes. Any other value keeps
			// the screen open with the current selection.
			if (ret.flag == 1) {
				Toast.makeText(DelPrescriptionsMedicineActivity.this, "删除成功",
						Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(DelPrescriptionsMedicineActivity.this, "删除失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		// A failed fetch shows the exception's message, and a failed delete shows the fixed
		// failure text.
		if (task instanceof GetPrescriptionMedicineTask) {
			Toast.makeText(DelPrescriptionsMedicineActivity.this,
					e.getMessage(), Toast.LENGTH_SHORT).show();
		} else if (task instanceof OperatePrescriptionMedicineTask) {
			Toast.makeText(DelPrescriptionsMedicineActivity.this, "删除失败",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		doctorInfo = GlobalValueManager.getInstance(
				DelPrescriptionsMedicineActivity.this).getUserInfo(
				DelPrescriptionsMedicineActivity.this, "DOCTOR_INFO");
		// Both values are read before super.onCreate because getPrescriptionMedicineList, reached
		// from initViews, dereferences mPrescription. The intent that starts this screen must
		// carry the "prescription" extra.
		mPrescription = (Prescription) getIntent().getSerializableExtra(
				"prescription");

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_delprescriptionsmedicine;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_prescriptionsback = (ImageButton) findViewById(R.id.ib_delprescriptionsmedicineback);
		ib_prescriptionsback.setOnClickListener(this);
		lv_prescriptions = (ListView) findViewById(R.id.lv_prescriptions);

		// Since the field starts as an empty list, this check is false on first creation, so the
		// else branch fetches from the server.
		if(mMedicineList != null && !mMedicineList.isEmpty()){
			adapter = new DelPrescriptionMedicineLvAdapter(
					DelPrescriptionsMedicineActivity.this, mMedicineList);
			lv_prescriptions.setAdapter(adapter);
		}else{
			getPrescriptionMedicineList();
		}

		// 完成按钮
		tv_delprescriptions = (TextView) findViewById(R.id.tv_delprescriptionsmedicinefinish);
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

	// 获取处方药品列表
	private void getPrescriptionMedicineList() {
		// The fetch is keyed by the id of the prescription taken from the intent.
		mGetPrescriptionMedicineTask = new GetPrescriptionMedicineTask(
				DelPrescriptionsMedicineActivity.this,
				mPrescription.getPrescription_id());
		mGetPrescriptionMedicineTask.setCallback(this);
		mGetPrescriptionMedicineTask.setShowProgressDialog(true);
		mGetPrescriptionMedicineTask.execute();
	}

	@Override
	public void onClick(View v) {
		if (v == ib_prescriptionsback) {
			finish();
		} else if (v == tv_delprescriptions) {
			// The finish button closes the screen without deleting anything; only tv_del sends a
			// delete.
			finish();
		} else if (v == tv_selall || v == iv_add) {
			// 全选
			if (!tv_selall_checked) {
				// This is a toggle. The first tap sets checked to 1 on every medicine and shows
				// the selected icon, and the next tap resets them all to 0. The adapter is
				// notified so the rows redraw.
				tv_selall_checked = true;
				iv_add.setImageResource(R.drawable.medicine_blue_selected);
				for (int i = 0; i < mMedicineList.size(); i++) {
					mMedicineList.get(i).checked = 1;
					adapter.notifyDataSetChanged();
				}
			} else {
				tv_selall_checked = false;
				iv_add.setImageResource(R.drawable.medicine_blue_unselected);
				for (int i = 0; i < mMedicineList.size(); i++) {
					mMedicineList.get(i).checked = 0;
					adapter.notifyDataSetChanged();
				}
			}
		} else if (v == tv_del) {
			// 删除处方药品
			delPrescriptionMedicine();
		}
	}

	private void delPrescriptionMedicine() {
		List<Integer> mIdList = new ArrayList<Integer>();
		// Only medicines with checked equal to 1 are collected; with none checked, the task still
		// runs with an empty id list.
		for (int i = 0; i < mMedicineList.size(); i++) {
			if (mMedicineList.get(i).checked == 1) {
				mIdList.add(mMedicineList.get(i).medicine_id);
			}
		}
		// 操作类型 2：删除
		mOperatePrescriptionMedicineTask = new OperatePrescriptionMedicineTask(
				DelPrescriptionsMedicineActivity.this,
				mPrescription.getPrescription_id(),
				mIdList, 2);
		// The owning prescription's id is passed alongside the checked medicine ids, so the delete
		// is scoped to this one prescription.
		mOperatePrescriptionMedicineTask.setCallback(this);
		mOperatePrescriptionMedicineTask.setShowProgressDialog(true);
		mOperatePrescriptionMedicineTask.execute();
	}
}
