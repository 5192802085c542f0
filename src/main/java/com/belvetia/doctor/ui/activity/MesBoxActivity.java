package com.belvetia.doctor.ui.activity;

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
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息盒子Activity
 *
 */
public class MesBoxActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, SessionTask.Callback {
	private PullToRefreshListView lvApplylist;
	private ApplyMesAdapter adapterMes;
	private ImageButton applyListBack;
	private List<Message> mList;
	// 消息列表请求任务
	private GetMessageListTask mGetMessageListTask;
	// 接受医生患者任务
	private AgreePatientRequestTask mAgreePatientRequestTask;

	// 列表的页数
	private Integer mPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected int getLayout() {
		return R.layout.doctor_mesbox;
	}

	@Override
	protected void initViews() {
		super.initViews();
		applyListBack = (ImageButton) findViewById(R.id.ib_applylistback);
		applyListBack.setOnClickListener(this);

		// One list object is shared with the adapter. Rows must be changed with clear and add,
		// never by assigning a new list, or the adapter keeps showing the old rows.
		if (mList == null) {
			mList = new ArrayList<Message>();
		}
		adapterMes = new ApplyMesAdapter(this, mList);
		lvApplylist = (PullToRefreshListView) findViewById(R.id.iv_applymeslist);
		lvApplylist.setOnRefreshListener(this);
		lvApplylist.setAdapter(adapterMes);

		View view = LayoutInflater.from(this).inflate(R.layout.empty, null);
		TextView tv = (TextView) view.findViewById(R.id.empty_id);
		tv.setText(getString(R.string.applymes_empty));
		lvApplylist.setEmptyView(view);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == applyListBack) {
			this.finish();
		}

	}

	/**
	 * 同意接受普通关注或申请关注
	 * 
	 * @param pos 列表中的位置
	 * @param patient_id 患者id
	 * @param patientType 关系类型
	 */
	private void tobemypatient(String pos, int patient_id, int patientType) {
		// Only one agree request runs at a time. Taps made while one is still running are dropped,
		// not queued.
		if (mAgreePatientRequestTask == null || mAgreePatientRequestTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage = 1;
			mAgreePatientRequestTask = new AgreePatientRequestTask(this);
			mAgreePatientRequestTask.setCallback(MesBoxActivity.this);
			mAgreePatientRequestTask.setPos(pos);
			mAgreePatientRequestTask.setShowProgressDialog(false);
			mAgreePatientRequestTask.setPatientId(patient_id);
			mAgreePatientRequestTask.setPatientType(patientType);
			mAgreePatientRequestTask.execute();
		}

	}

	// 下拉刷新
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull made while the previous fetch is still running is ignored. The running task's
		// result fills the list.
		if (mGetMessageListTask == null || mGetMessageListTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage = 1;
			mGetMessageListTask = new GetMessageListTask(this);
			mGetMessageListTask.setCallback(MesBoxActivity.this);
			// Every refresh asks for message type 3.
			mGetMessageListTask.setType(3);
			mGetMessageListTask.setShowProgressDialog(false);
			mGetMessageListTask.execute();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is loaded only when it is empty, so coming back to this screen keeps the rows
		// already shown.
		if (mList.isEmpty()) {
			onRefresh(lvApplylist);
		}
	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetMessageListTask) {
			List<Message> list = mGetMessageListTask.getrList();
			// Page 1 replaces the whole list. Any other page number appends to the rows already
			// there.
			if (mPage == 1) {
				mList.clear();
			}
			for (Message s : list) {
				mList.add(s);
			}
			lvApplylist.onRefreshComplete();
			adapterMes.notifyDataSetChanged();
			// This gives a label such as "最后更新时间:03/05/2020 14:07:09", using the device locale.
			String time = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
			lvApplylist.setLastUpdatedLabel("最后更新时间:" + time);
			lvApplylist.onRefreshComplete();

		} else if (task instanceof AgreePatientRequestTask) {
			RetStruct ret = mAgreePatientRequestTask.getRet();
			if (ret.getFlag() == 1) {
				// The position comes back as the decimal string stored in the button tag. A flag
				// of 1 marks that row as handled, and the next redraw shows the added label
				// instead of the button.
				mList.get(Integer.valueOf(mAgreePatientRequestTask.getPos())).isDeal = 1;
				adapterMes.mList = mList;
				adapterMes.notifyDataSetChanged();
			}
			// The server message is shown whether the flag is 1 or not.
			Toast tm = Toast.makeText(MesBoxActivity.this, ret.getRetMsg(), Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof GetMessageListTask) {
			lvApplylist.onRefreshComplete();
		} else if (task instanceof AgreePatientRequestTask) {
			String message = MesBoxActivity.this.getString(R.string.network);
			Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}

	}

	/**
	 * Draws the message rows from the list it is given. Agree buttons call back into the activity
	 * with the row position.
	 */
	private class ApplyMesAdapter extends BaseAdapter {
		private List<Message> mList; // 数据源
		private Context mContext; // 上下文环境
		private Message mes;// 消息

		public ApplyMesAdapter(Context context, List<Message> list) {
			mContext = context;
			mList = list;
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_apply, null);
			}
			mes = mList.get(position);
			TextView mestime = (TextView) convertView.findViewById(R.id.tv_mestime);
			// The message time is in seconds, so it is multiplied by 1000 to get the milliseconds
			// Date expects.
			String time = new SimpleDateFormat("M月d日  HH:mm", Locale.getDefault()).format(new Date(mes.getTime() * 1000L));
			mestime.setText(time);
			TextView mesdesc = (TextView) convertView.findViewById(R.id.tv_mescontent);
			mesdesc.setText(mes.getContent());

			Button ib_agree = (Button) convertView.findViewById(R.id.bt_agree);
			TextView alreadyadd = (TextView) convertView.findViewById(R.id.tv_alreadyadd);
			// Only type 2 rows can be accepted. An isDeal of 0 shows the agree button, and 1 shows
			// the added label.
			if (mes.type == 2) {
				if (mes.isDeal == 0) {
					ib_agree.setVisibility(View.VISIBLE);
					alreadyadd.setVisibility(View.GONE);
				} else if (mes.isDeal == 1) {
					ib_agree.setVisibility(View.GONE);
					alreadyadd.setVisibility(View.VISIBLE);
				}
			} else {
				ib_agree.setVisibility(View.GONE);
				alreadyadd.setVisibility(View.GONE);
			}

			// Row views are reused, so the current position is stored as a string tag. The click
			// handler reads it back at click time, never from the captured variable.
			ib_agree.setTag(String.valueOf(position));
			ib_agree.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					tobemypatient((String) v.getTag(), mList.get(Integer.valueOf((String) v.getTag())).getPatient_id(),
							mList.get(Integer.valueOf((String) v.getTag())).getRelation_type());
				}
			});

			CircleImage parienticon = (CircleImage) convertView.findViewById(R.id.iv_icon);
			String imageUrl = mes.getHead_portrait();
			// An empty portrait URL shows the default patient drawable without loading anything.
			if (!"".equals(imageUrl)) {
				com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
				builder.cacheInMemory(true);
				builder.cacheOnDisc(true);
				builder.showStubImage(R.drawable.patient_icon);
				if (!imageUrl.substring(0, 4).equals("http")) {
					imageUrl = "http://" + imageUrl;
				}
				ImageLoader.getInstance().displayImage(imageUrl, parienticon, builder.build());
			} else {
				parienticon.setImageResource(R.drawable.patient_icon);
			}

			return convertView;
		}
	}

}
