/*
 * Shows the system message list with pull-to-refresh. A pull, or resuming with an empty list,
 * starts a GetMessageListTask of type 1 for page 1; onSuccess replaces the list contents with the
 * task's result and refreshes the adapter, while onFail only ends the refresh. The activity and
 * MesAdapter hold the same list instance, so changes made in onSuccess reach the view through
 * notifyDataSetChanged.
 */
package com.belvetia.doctor.ui.activity.patient;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.Message;
import com.belvetia.doctor.task.GetMessageListTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 
 * 类名：SysmesListActivity.java
 * 功能描述：系统消息列表
 * 
 */

public class SysmesListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, SessionTask.Callback {
	// 返回按钮
	private ImageButton ib_sysmesback;
	// 页数
	private Integer mPage;
	// 列表适配器
	private MesAdapter adapterMes;
	// 可下拉刷新列表
	private PullToRefreshListView lvMeslist;
	// 消息列表
	private List<Message> mList;
	/**
	 * Kept so onRefresh can tell whether a load is still running.
	 */
	private GetMessageListTask mGetMessageListTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayout() {
		return R.layout.doctor_sysmes;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_sysmesback = (ImageButton) findViewById(R.id.ib_sysmesback);
		ib_sysmesback.setOnClickListener(this);

		// The list is created once and handed to the adapter, so later updates must change it in
		// place rather than replace it.
		if (mList == null) {
			mList = new ArrayList<Message>();
		}
		adapterMes = new MesAdapter(SysmesListActivity.this, mList);

		lvMeslist = (PullToRefreshListView) this.findViewById(R.id.iv_sysmeslist);
		lvMeslist.setOnRefreshListener(this);
		lvMeslist.setAdapter(adapterMes);

		// 设置空VIEW
		View emptyView = LayoutInflater.from(SysmesListActivity.this).inflate(R.layout.empty, null);
		TextView tv = (TextView) emptyView.findViewById(R.id.empty_id);
		tv.setText(getString(R.string.systemmes_empty));
		lvMeslist.setEmptyView(emptyView);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == ib_sysmesback) {
			// 返回上一页
			SysmesListActivity.this.finish();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// -------------------系统消息----------------------------------------------------------------------------------
		if ((mGetMessageListTask == null) || (mGetMessageListTask.getStatus() != AsyncTask.Status.RUNNING)) {
			// Reached only when no load is running, so a pull during a load starts no second task.
			mPage = 1;
			mGetMessageListTask = new GetMessageListTask(this);
			mGetMessageListTask.setCallback(this);
			mGetMessageListTask.setType(1);
			mGetMessageListTask.setShowProgressDialog(false);
			mGetMessageListTask.execute();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads on first show, and again on any resume while the list is still empty.
		if (mList.isEmpty()) {
			onRefresh(lvMeslist);
		}
	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetMessageListTask) {
			List<Message> list = mGetMessageListTask.getrList();
			// mPage is only ever set to 1 in this class, so each success replaces the list instead
			// of appending to it.
			if (mPage == 1)
				mList.clear();
			for (Message info : list) {
				mList.add(info);
			}
			lvMeslist.onRefreshComplete();
			adapterMes.notifyDataSetChanged();

			// Label shows the local time of the last successful load.
			String label = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
			// 更新下拉刷新时间
			lvMeslist.setLastUpdatedLabel("最后更新时间:" + label);
			lvMeslist.onRefreshComplete();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {

		if (task instanceof GetMessageListTask) {
			// On failure the previous messages stay in the list.
			lvMeslist.onRefreshComplete();
		}
	}

	/**
	 * Reads straight from the activity's list; getItemId returns 0 for every row.
	 */
	private class MesAdapter extends BaseAdapter {

		private Context mContext;
		private List<Message> mList;
		private Message mes;

		public MesAdapter(Context context, List<Message> mList) {

			mContext = context;
			this.mList = mList;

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
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Rows are inflated only when no recycled view is given; a recycled row has both
				// texts overwritten below.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_sysmes, null);
			}

			mes = mList.get(position);
			// 消息时间
			TextView tv_time = (TextView) convertView.findViewById(R.id.tv_sysmestime);
			SimpleDateFormat sdf = new SimpleDateFormat("M月d日  HH:mm", Locale.getDefault());
			// Message time is in seconds, converted to milliseconds for Date.
			String time = sdf.format(new Date(mes.getTime() * 1000L));
			tv_time.setText(time);

			// 消息内容
			TextView tv_desc = (TextView) convertView.findViewById(R.id.tv_sysmesdesc);
			tv_desc.setText(mes.getContent());

			return convertView;
		}
	}
}
