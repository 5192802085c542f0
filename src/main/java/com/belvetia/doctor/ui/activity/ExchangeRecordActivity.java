/*
 * Lists the user's bill records in a pull-to-refresh list filled by GetBillRecordTask. A load
 * starts from initViews, from onResume when the list is still empty, or from a pull. onRefresh
 * sets mPage only to 1, so every load asks for page 1 and is skipped while another load is
 * running. On success the page replaces the contents of mList, which the adapter shares, and the
 * pull header's last-updated label is set to the current time. On failure only the refresh
 * indicator is stopped.
 */
package com.belvetia.doctor.ui.activity;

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
import com.belvetia.doctor.rpc.BillRecord;
import com.belvetia.doctor.task.GetBillRecordTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.util.AESUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExchangeRecordActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, SessionTask.Callback {
	private ImageButton exchangeListBack;
	private PullToRefreshListView lvExchangelist;
	private GetBillRecordTask mGetBillRecordTask;
	private ExchangeAdapter adapterExchange;
	private List<BillRecord> mList;
	private Integer mPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayout() {
		return R.layout.doctor_billrecord;
	}

	@Override
	protected void initViews() {
		super.initViews();
		exchangeListBack = (ImageButton) findViewById(R.id.ib_exchangelistback);
		exchangeListBack.setOnClickListener(this);
		// mList is created only once, so the adapter and every later load work on the same list
		// object.
		if (null == mList) {
			mList = new ArrayList<BillRecord>();
		}
		adapterExchange = new ExchangeAdapter(this, mList);

		lvExchangelist = (PullToRefreshListView) findViewById(R.id.iv_exchangelist);
		lvExchangelist.setOnRefreshListener(this);
		lvExchangelist.setAdapter(adapterExchange);
		// The inflated empty view shows in place of the list while mList holds no records.
		View view = LayoutInflater.from(this).inflate(R.layout.empty, null);
		TextView tv = (TextView) view.findViewById(R.id.empty_id);
		tv.setText(getString(R.string.applycash_empty));
		lvExchangelist.setEmptyView(view);
		// Starts the first load as soon as the views exist, without waiting for a pull.
		onRefresh(lvExchangelist);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == exchangeListBack) {
			finish();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (mGetBillRecordTask == null
				|| mGetBillRecordTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage = 1;
			mGetBillRecordTask = new GetBillRecordTask(this);
			mGetBillRecordTask.setCallback(this);
			mGetBillRecordTask.setPage(mPage);
			mGetBillRecordTask.setShowProgressDialog(false);
			mGetBillRecordTask.execute();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A reload happens only when nothing is shown, for example after a failed first load. If
		// the first load is still running, onRefresh drops this call.
		if (mList.isEmpty()) {
			onRefresh(lvExchangelist);
		}
	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetBillRecordTask) {
			List<BillRecord> list = mGetBillRecordTask.getrList();
			// mPage is always 1 here, so the old rows are cleared and the new page takes their
			// place.
			if (mPage == 1) {
				mList.clear();
			}
			for (BillRecord mes : list) {
				mList.add(mes);
			}
			lvExchangelist.onRefreshComplete();
			adapterExchange.notifyDataSetChanged();
			// The label uses month/day/year and 24-hour time, with the device's default locale.
			SimpleDateFormat format = new SimpleDateFormat(
					"MM/dd/yyyy HH:mm:ss", Locale.getDefault());
			String time = format.format(new Date());
			lvExchangelist.setLastUpdatedLabel("最后更新时间:" + time);
			lvExchangelist.onRefreshComplete();
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof GetBillRecordTask) {
			lvExchangelist.onRefreshComplete();
		}
	}

	/**
	 * Holds the four text views of one row so that a recycled row view skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		TextView contentTv;
		TextView dateTv;
		TextView moneyTv;
		TextView statusTv;
	}

	private class ExchangeAdapter extends BaseAdapter {

		private Context mContext;
		private List<BillRecord> mList;
		private BillRecord mes;

		public ExchangeAdapter(Context context, List<BillRecord> list) {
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
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A new row view is inflated and tagged with its holder only when the list has no view
			// to recycle. Otherwise the holder comes back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.listitem_exchange, null);
				viewHolder = new ViewHolder();
				viewHolder.contentTv = (TextView) convertView
						.findViewById(R.id.exchange_content_tv);
				viewHolder.dateTv = (TextView) convertView
						.findViewById(R.id.exchange_record_item_date_tv);
				viewHolder.moneyTv = (TextView) convertView
						.findViewById(R.id.dollar_amount_tv);
				viewHolder.statusTv = (TextView) convertView
						.findViewById(R.id.exchange_record_status_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Shows the amount's string form followed by the 元 character.
			viewHolder.moneyTv.setText(new StringBuilder(String.valueOf(
					mList.get(position).amount)).append("元").toString());
			viewHolder.dateTv.setText(AESUtil.getDateToYMDHHmmString(mList
					.get(position).time));
			viewHolder.contentTv.setText(mList.get(position).content);
			// Status 1 and 2 show blue fixed labels, and status 3 shows the record's remark in
			// red. Any other value sets nothing, so a recycled view keeps the status text and
			// color of whichever row it last showed.
			int status = mList.get(position).status;
			switch (status) {
			case 1:
				viewHolder.statusTv
						.setTextColor(mContext.getResources().getColor(
								R.color.tab_blue));
				viewHolder.statusTv.setText("处理中");
				break;
			case 2:
				viewHolder.statusTv
						.setTextColor(mContext.getResources().getColor(
								R.color.tab_blue));
				viewHolder.statusTv.setText("已兑换");
				break;
			case 3:
				viewHolder.statusTv.setTextColor(mContext.getResources()
						.getColor(R.color.red));
				viewHolder.statusTv.setText(mList.get(position).remark);
				break;
			}
			return convertView;
		}
	}
}
