/*
 * Lists the signed-in doctor's prescriptions and lets the user open one for editing, create a new
 * one by title, or go to the delete screen. A list cached under the doctor's id fills the ListView
 * at once. If there is no cached list, a GetPrescriptionTask loads it, and onResume loads it again
 * each time the screen returns. Both tasks report back through onSuccess and onFail, which tell
 * them apart by type and read results from the task fields. A successful create triggers another
 * fetch.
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
import com.belvetia.doctor.adapter.PrescriptionLvAdapter;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.Prescription;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.GetPrescriptionTask;
import com.belvetia.doctor.task.OperatePrescriptionTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.dialog.AgreeNewPrescriptionDialog;

import java.util.List;

public class PrescriptionsActivity extends BaseActivity implements SessionTask.Callback {

	private PrescriptionLvAdapter adapter;
	private ListView lv_prescriptions;
	private RelativeLayout rl_addprescriptions;
	private TextView tv_delprescriptions;
	private ImageButton ib_prescriptionsback;
	private GetPrescriptionTask mGetPrescriptionTask;
	private OperatePrescriptionTask mOperatePrescriptionTask;
	private DoctorInfo doctorInfo;
	/**
	 * The adapter, the item-click handler and the delete check all read this list, and each
	 * successful fetch replaces it.
	 */
	private List<Prescription> mPrescriptionList;

	@Override
	public void onSuccess(SessionTask task) {
		// The result is read from mGetPrescriptionTask rather than from the task parameter, so
		// that field must still hold the task that just finished.
		if (task instanceof GetPrescriptionTask){
			mPrescriptionList = mGetPrescriptionTask.getMList();
			// Each fetch builds a new adapter around the new list instead of updating the old one.
			adapter = new PrescriptionLvAdapter(
					PrescriptionsActivity.this, mPrescriptionList);
			lv_prescriptions.setAdapter(adapter);
			adapter.notifyDataSetChanged();	
		}
		else if (task instanceof OperatePrescriptionTask){
			RetStruct ret = mOperatePrescriptionTask.getRet();
			// Only flag 1 counts as a successful create, and only then is the list fetched again
			// to show the new entry.
			if (ret.flag == 1){
				Toast.makeText(PrescriptionsActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
				getPrescriptionList();
			}
			else
				Toast.makeText(PrescriptionsActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof GetPrescriptionTask)
			Toast.makeText(PrescriptionsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
		else if(task instanceof OperatePrescriptionTask)
			Toast.makeText(PrescriptionsActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// doctorInfo is loaded before super.onCreate so it is already set for any view setup the
		// base class does, since initViews calls doctorInfo.getDoctor_id().
		doctorInfo = GlobalValueManager.getInstance(this)
				.getUserInfo(this, "DOCTOR_INFO");
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on every return to the screen, for example after EditPrescriptionActivity or
		// DelPrescriptionsActivity closes.
		getPrescriptionList();
	}
	
	@Override
	protected int getLayout() {
		
			return R.layout.activity_prescriptions;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_prescriptionsback = (ImageButton) findViewById(R.id.ib_prescriptionsback);
		ib_prescriptionsback.setOnClickListener(this);
		rl_addprescriptions = (RelativeLayout) findViewById(R.id.rl_addprescriptions);
		rl_addprescriptions.setOnClickListener(this);
		
		lv_prescriptions = (ListView) findViewById(R.id.lv_prescriptions);
		// The cache key is the doctor id plus a suffix; for an id of 42 the key is
		// "42_PRESCRIPTION".
		mPrescriptionList = GlobalValueManager.getInstance(PrescriptionsActivity.this)
				.getPrescriptionList(PrescriptionsActivity.this, doctorInfo.getDoctor_id() + "_PRESCRIPTION");
		
		// A null or empty cache starts a fetch here. onResume then asks again, and the
		// running-task check in getPrescriptionList skips that second request while the first is
		// still running.
		if (mPrescriptionList != null && !mPrescriptionList.isEmpty()){
			adapter = new PrescriptionLvAdapter(this, mPrescriptionList);
			lv_prescriptions.setAdapter(adapter);
		}else
			getPrescriptionList();
		
		lv_prescriptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getApplicationContext(), EditPrescriptionActivity.class);
				// Position indexes mPrescriptionList, the same list object the adapter shows, so
				// rows and data stay aligned.
				intent.putExtra("prescription", mPrescriptionList.get(position));
				startActivity(intent);
			}
		});
		
		tv_delprescriptions = (TextView) findViewById(R.id.tv_delprescriptions);
		tv_delprescriptions.setOnClickListener(this);
	}
	
	/**
	 * A new task is made each time because an AsyncTask can execute only once. A task that is
	 * still running blocks a new fetch, while a finished one is replaced.
	 */
	private void getPrescriptionList() {
		if (mGetPrescriptionTask == null 
				|| mGetPrescriptionTask.getStatus() != AsyncTask.Status.RUNNING) {
			mGetPrescriptionTask = new GetPrescriptionTask(PrescriptionsActivity.this);
			mGetPrescriptionTask.setCallback(this);
			mGetPrescriptionTask.setShowProgressDialog(true);
			mGetPrescriptionTask.execute();
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v == ib_prescriptionsback)
			finish();
		else if (v == rl_addprescriptions){
			AgreeNewPrescriptionDialog dialog = new AgreeNewPrescriptionDialog(this);
			dialog.show();
			// The listener is attached right after show(), and whatever the dialog returns is
			// passed to newPrescription.
			dialog.setOnReplyNewPrescriptionListener(new AgreeNewPrescriptionDialog.OnReplyNewPrescriptionListener() {

				@Override
				public void getContent(String content) {
					newPrescription(content);
				}
			});
		}
		else if (v == tv_delprescriptions){
			// The delete screen opens only when the list has at least one entry; otherwise a toast
			// is shown.
			if (mPrescriptionList.size() > 0)
				startActivity(new Intent(PrescriptionsActivity.this, DelPrescriptionsActivity.class));
			else
				Toast.makeText(PrescriptionsActivity.this, "还没有处方单呢？", Toast.LENGTH_SHORT).show();
		}
	}

	private void newPrescription(String mTitle) {
		// Only the exact empty string is rejected; a title of spaces is sent as is.
		if ("".equals(mTitle))
			Toast.makeText(PrescriptionsActivity.this, "新建处方名称不能为空", Toast.LENGTH_SHORT).show();
		else {
			// This has no running-task check, so each confirmed title starts a new task and
			// replaces the field that onSuccess reads.
			mOperatePrescriptionTask = new OperatePrescriptionTask(PrescriptionsActivity.this, mTitle, null, 1);
			mOperatePrescriptionTask.setCallback(PrescriptionsActivity.this);
			mOperatePrescriptionTask.setShowProgressDialog(true);
			mOperatePrescriptionTask.execute();
		}	
	}

}
