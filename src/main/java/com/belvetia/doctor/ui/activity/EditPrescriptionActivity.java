/*
 * Shows the medicines in one prescription passed in through the intent, and links to adding,
 * removing and viewing them. GetPrescriptionMedicineTask loads the list, and a successful load
 * replaces both mMedicineList and the adapter. The same mMedicineList decides whether the edit
 * view may open the removal screen. The prescription is taken from the intent in onCreate, and
 * initViews and getMedicineList both depend on it.
 */
package com.belvetia.doctor.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.adapter.MedicineLvAdapter;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.Prescription;
import com.belvetia.doctor.task.GetPrescriptionMedicineTask;
import com.belvetia.doctor.task.OperatePrescriptionTask;
import com.belvetia.doctor.task.SessionTask;

import java.util.List;

public class EditPrescriptionActivity extends BaseActivity implements
		SessionTask.Callback {
	private Prescription mPrescription;
	private GetPrescriptionMedicineTask mGetPrescriptionMedicineTask;
	private List<Medicine> mMedicineList;
	private ImageButton ib_prescriptionmedicineback;
	private TextView tv_prescriptionname, tv_editprescriptionmedicine;
	private RelativeLayout rl_addprescriptionmedicine;
	private ListView lv_prescriptionmedicine;
	private MedicineLvAdapter adapter;
	private DoctorInfo doctorInfo;

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetPrescriptionMedicineTask) {
			// Each successful load swaps in a new list and adapter, so rows removed or added on
			// other screens show up after the reload.
			mMedicineList = mGetPrescriptionMedicineTask.getMedicineList();
			adapter = new MedicineLvAdapter(this, mMedicineList);
			lv_prescriptionmedicine.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof GetPrescriptionMedicineTask) {
			// A failed load shows the exception's message, while an OperatePrescriptionTask
			// failure shows a fixed text.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else if (task instanceof OperatePrescriptionTask) {
			Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		doctorInfo = GlobalValueManager.getInstance(this).getUserInfo(this,
				"DOCTOR_INFO");
		// The starting intent must carry a Prescription under "prescription". initViews and
		// getMedicineList dereference it with no null check.
		mPrescription = (Prescription) getIntent().getSerializableExtra(
				"prescription");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume keeps the list current after returning from the add or removal
		// screen. If a load is still running, getMedicineList skips this call.
		getMedicineList();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_editprescription;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_prescriptionmedicineback = (ImageButton) findViewById(R.id.ib_prescriptionmedicineback);
		ib_prescriptionmedicineback.setOnClickListener(this);
		rl_addprescriptionmedicine = (RelativeLayout) findViewById(R.id.rl_addprescriptionmedicine);
		rl_addprescriptionmedicine.setOnClickListener(this);
		tv_prescriptionname = (TextView) findViewById(R.id.tv_prescriptionname);
		tv_prescriptionname.setText(mPrescription.name);
		lv_prescriptionmedicine = (ListView) findViewById(R.id.lv_prescriptionmedicine);
		// mMedicineList is set only by onSuccess, so on a fresh activity it is null and the list
		// is requested instead.
		if (null != mMedicineList && !mMedicineList.isEmpty()) {
			adapter = new MedicineLvAdapter(this, mMedicineList);
			lv_prescriptionmedicine.setAdapter(adapter);
		} else {
			getMedicineList();
		}
		lv_prescriptionmedicine
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(getApplicationContext(),
								DrugDetailsActivity.class);
						// The item comes from the adapter, which wraps the list from the last
						// successful load.
						intent.putExtra("link_url", ((Medicine) adapter
								.getItem(position)).getLink_url());
						startActivity(intent);

					}
				});
		tv_editprescriptionmedicine = (TextView) findViewById(R.id.tv_editprescriptionmedicine);
		tv_editprescriptionmedicine.setOnClickListener(this);
	}

	private void getMedicineList() {
		if (mGetPrescriptionMedicineTask == null
				|| mGetPrescriptionMedicineTask.getStatus() != AsyncTask.Status.RUNNING) {
			mGetPrescriptionMedicineTask = new GetPrescriptionMedicineTask(
					this, mPrescription.prescription_id);
			mGetPrescriptionMedicineTask.setCallback(this);
			mGetPrescriptionMedicineTask.setShowProgressDialog(true);
			mGetPrescriptionMedicineTask.execute();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == ib_prescriptionmedicineback) {
			finish();
		} else if (v == rl_addprescriptionmedicine) {
			Intent intent = new Intent(getApplicationContext(),
					CollectMedicineActivity.class);
			intent.putExtra("prescription", mPrescription);
			// The prescription and a mode string go to the collect screen together.
			intent.putExtra("method", "addprescriptionmedicine");
			startActivity(intent);
		} else if (v == tv_editprescriptionmedicine) {
			// The removal screen opens only when the last loaded list holds at least one medicine.
			// A list that is null, because it was never loaded or the load failed, or one that is
			// empty shows a toast instead.
			if (mMedicineList != null && mMedicineList.size() > 0) {
				Intent intent = new Intent(getApplicationContext(),
						DelPrescriptionsMedicineActivity.class);
				intent.putExtra("prescription", mPrescription);
				startActivity(intent);
			} else {
				Toast.makeText(this, "还没有药品呢？", Toast.LENGTH_SHORT).show();
			}

		}
	}

}
