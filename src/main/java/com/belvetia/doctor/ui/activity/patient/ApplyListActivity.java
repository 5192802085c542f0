/*
 * Lists incoming patient requests, fetched as type-2 messages by GetMessageListTask, in a
 * pull-to-refresh list where each row has an agree button. onResume starts a refresh while the
 * list is empty, and pulling down refreshes at any time. Tapping agree sends
 * AgreePatientRequestTask with the row position as a string. When the server's flag is 1, the
 * row's isDeal becomes 1 and the adapter swaps the button for an "already added" label. mList is
 * the one list shared by the activity and the adapter.
 */
package com.belvetia.doctor.ui.activity.patient;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.Message;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.AgreePatientRequestTask;
import com.belvetia.doctor.task.GetMessageListTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ApplyListActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, SessionTask.Callback {

	private ImageButton applyListBack;

	private PullToRefreshListView lvApplylist;

	private ApplyMesAdapter adapterMes;
	private List<Message> mList;
	private GetMessageListTask mGetMessageListTask;
	private AgreePatientRequestTask mAgreePatientRequestTask;
	/**
	 * Every assignment sets this to 1, so each successful fetch clears the list before appending.
	 */
	private Integer mPage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayout() {
		return R.layout.doctor_apply;
	}

	@Override
	protected void initViews() {
		super.initViews();
		applyListBack = (ImageButton) findViewById(R.id.ib_applylistback);
		applyListBack.setOnClickListener(this);
		// The list is created only once, so a later initViews call keeps the rows already loaded.
		if (mList == null) {
			mList = new ArrayList<Message>();
		}

		adapterMes = new ApplyMesAdapter(this, mList);
		lvApplylist = (PullToRefreshListView) findViewById(R.id.iv_applymeslist);
		lvApplylist.setOnRefreshListener(this);
		lvApplylist.setAdapter(adapterMes);
		// The empty view holds the "no requests" text shown while mList has no rows.
		View view = (LayoutInflater.from(this)).inflate(R.layout.empty, null);
		TextView tv = (TextView) view.findViewById(R.id.empty_id);
		tv.setText(getString(R.string.applymes_empty));
		lvApplylist.setEmptyView(view);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == applyListBack) {
			finish();
		}
	}

	/**
	 * pos is the row index as a string, read from the button tag. Only one agree request runs at a
	 * time, so taps made while one is in flight are dropped.
	 */
	private void tobemypatient(String pos,int patient_id,int patientType) {
		if (mAgreePatientRequestTask == null
				|| mAgreePatientRequestTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage = 1;
			mAgreePatientRequestTask = new AgreePatientRequestTask(this);
			mAgreePatientRequestTask.setCallback(this);
			mAgreePatientRequestTask.setPos(pos);
			mAgreePatientRequestTask.setShowProgressDialog(false);
			mAgreePatientRequestTask.setPatientId(patient_id);
			mAgreePatientRequestTask.setPatientType(patientType);	
			mAgreePatientRequestTask.execute();
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (mGetMessageListTask == null
				|| mGetMessageListTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage = 1;
			mGetMessageListTask = new GetMessageListTask(this);
			mGetMessageListTask.setCallback(this);
			mGetMessageListTask.setType(2);
			mGetMessageListTask.setShowProgressDialog(false);
			mGetMessageListTask.execute();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches only when nothing is shown. If the server returns no rows, each later resume
		// fetches again.
		if (mList.isEmpty()) {
			onRefresh(lvApplylist);
		}
	}
	
	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetMessageListTask) {
			List<Message> list = mGetMessageListTask.getrList();
			// Because mPage is 1, a refresh that returns 3 items leaves exactly 3 rows, not the
			// old rows plus 3.
			if (mPage == 1) {
				mList.clear();
			}
			for (Message p : list) {
				mList.add(p);
			}
			lvApplylist.onRefreshComplete();
			adapterMes.notifyDataSetChanged();
			String time = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",
					Locale.getDefault()).format(new Date());
			lvApplylist.setLastUpdatedLabel("最后更新时间:"+time);
			lvApplylist.onRefreshComplete();
		} else if (task instanceof AgreePatientRequestTask) {
			RetStruct ret = mAgreePatientRequestTask.getRet();
			if (ret.getFlag() == 1) {
					// Turns the string tag back into an index, for example "2" becomes 2, and
					// marks that row as handled.
					mList.get(Integer.valueOf(mAgreePatientRequestTask.getPos())).isDeal = 1;
					// The adapter already holds this same list from its constructor, so the change
					// shows after notifyDataSetChanged.
					adapterMes.mList=mList;
					adapterMes.notifyDataSetChanged();				
			}	
			// The server's message is shown whether or not the flag is 1.
			Toast tm= Toast.makeText(this, ret.getRetMsg(),
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		// A failed fetch only stops the refresh spinner and keeps the existing rows.
		if (task instanceof GetMessageListTask) {
			lvApplylist.onRefreshComplete();
		} else if (task instanceof AgreePatientRequestTask) {
			String message = getString(R.string.network);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}
	}

	/**
	 * Renders the list it was given, which is the activity's mList, with one row per message.
	 */
	private class ApplyMesAdapter extends BaseAdapter {
		private Context mContext;
		private Message mes;
		private List<Message> mList;

		public ApplyMesAdapter(Context context,
				List<Message> list) {
			this.mContext = context;
			this.mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the list cannot tell rows apart by id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every field below must be set on each call; otherwise a reused
			// row would show another message's state.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.listitem_apply, null);
			}

			mes = mList.get(position);

			TextView mestime = (TextView) convertView
					.findViewById(R.id.tv_mestime);		
			// The message time is in seconds and Date takes milliseconds. Multiplying by the long
			// 1000L makes the product a long, so for example 1,500,000,000 s becomes
			// 1,500,000,000,000 ms without int overflow.
			String time = new SimpleDateFormat("M月d日  HH:mm", Locale.getDefault())
					.format(new Date(mes.getTime() * 1000L));

			mestime.setText(time);

			TextView mesdesc = (TextView) convertView
					.findViewById(R.id.tv_mescontent);
			mesdesc.setText(mes.getContent());
			Button ib_agree = (Button) convertView
					.findViewById(R.id.bt_agree);
			TextView alreadyadd=(TextView) convertView
					.findViewById(R.id.tv_alreadyadd);
			// A value other than 0 or 1 changes neither view, so the visibility left on a recycled
			// row stays as it was.
			if (mes.isDeal == 0) {
				ib_agree.setVisibility(View.VISIBLE);
				alreadyadd.setVisibility(View.GONE);
			} else if (mes.isDeal == 1) {
				ib_agree.setVisibility(View.GONE);
				alreadyadd.setVisibility(View.VISIBLE);
			}	
			// The position is stored as a tag and read back when the button is clicked, so the
			// listener uses the index this view was last bound to.
			ib_agree.setTag(String.valueOf(position));
			ib_agree.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					tobemypatient((String) v.getTag(),mList.get(Integer.valueOf((String)v.getTag())).getPatient_id(),mList.get(Integer.valueOf((String)v.getTag())).getRelation_type());

				}
			});

			CircleImage parienticon = (CircleImage) convertView
					.findViewById(R.id.iv_icon);
			String imageUrl = mes.getHead_portrait();

			if (!"".equals(imageUrl)) {
				DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
				// Images are cached in memory and on disk, and the patient icon is shown as a stub
				// while they load.
				builder.cacheInMemory(true);
				builder.cacheOnDisc(true);
				builder.showStubImage(R.drawable.patient_icon);

				if (!imageUrl.substring(0, 4).equals("http")) {
					imageUrl = "http://" + imageUrl;
				}

				ImageLoader.getInstance().displayImage(imageUrl, parienticon,
						builder.build());
			} else {
				parienticon.setImageResource(R.drawable.patient_icon);
			}
			return convertView;
		}

	}
}
