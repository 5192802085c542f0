/*
 * Lists the doctor's inquiries in a pull-to-refresh list, one page at a time, through
 * GetAskDoctorListTask. A pull or each onResume fetches page 1 and replaces the list, and a click
 * on the footer fetches the next page and appends it. The activity and its adapter share one list
 * instance, so onSuccess edits that list and then calls notifyDataSetChanged. mPage records the
 * page last requested, and onSuccess and onFail use it to decide whether to clear the list or step
 * the page back.
 */
package com.belvetia.doctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.AskInfo;
import com.belvetia.doctor.task.GetAskDoctorListTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.chat.ChatDetailActivity;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InquiryActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>,SessionTask.Callback {

	private RelativeLayout re_chatcount;
	private PullToRefreshListView lvChatListInfolist;
	private ImageButton ib_inquiryback;

	private List<AskInfo> mList;
	private ApplyPatientAdapter adapterPatient;
	private View mListFooter;
	/**
	 * Set to 1 by onRefresh and raised by getMore; onSuccess clears the list only when it is 1.
	 */
	private Integer mPage;
	private GetAskDoctorListTask mGetAskDoctorListTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected int getLayout() {
		return R.layout.doctor_inquiry;
	}

	protected void initViews() {
		super.initViews();
		// The list is created once and handed to the adapter below, so later changes to mList show
		// up in the adapter.
		if(mList == null){
			mList = new ArrayList<AskInfo>();
		}
		mListFooter = LayoutInflater.from(this).inflate(R.layout.listitem_footer,null);
		mListFooter.setOnClickListener(this);
		// The footer starts hidden for an empty list and is shown again once a page returns rows.
		if ( mList.isEmpty()) {
			mListFooter.setVisibility(View.GONE);
		}else{
			mListFooter.setVisibility(View.VISIBLE);
		}
		adapterPatient = new ApplyPatientAdapter(this, mList);
		lvChatListInfolist = (PullToRefreshListView) findViewById(R.id.iv_inquirylist);
		lvChatListInfolist.setOnRefreshListener(this);
		// The footer is added to the inner ListView, and its click starts getMore through onClick.
		lvChatListInfolist.getRefreshableView().addFooterView(mListFooter);
		lvChatListInfolist.setOnItemClickListener(this);
		lvChatListInfolist.setAdapter(adapterPatient);
		View view = LayoutInflater.from(this).inflate(R.layout.empty, null);
		TextView tv = (TextView) view.findViewById(R.id.empty_id);
		tv.setText(getString(R.string.inquiry_empty));
		// This view is shown by the list while the adapter holds no rows.
		lvChatListInfolist.setEmptyView(view);

		ib_inquiryback = (ImageButton)findViewById(R.id.ib_inquiryback);
		ib_inquiryback.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == this.mListFooter){
			this.getMore();
		}else if(v == ib_inquiryback){
			finish();
		}
	}
	/**
	 * Increments the page before the request, e.g. from 1 to 2; if the request fails, onFail steps
	 * it back.
	 */
	private void getMore(){
		if (mGetAskDoctorListTask == null
				|| mGetAskDoctorListTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage ++;
			mGetAskDoctorListTask = new GetAskDoctorListTask(this);
			mGetAskDoctorListTask.setCallback(this);
			mGetAskDoctorListTask.setmPage(mPage);
			mGetAskDoctorListTask.setShowProgressDialog(false);
			mGetAskDoctorListTask.execute();
		}
	}
	/**
	 * Builds one row per inquiry from the shared list, reusing convertView where one is given.
	 */
	private class ApplyPatientAdapter extends BaseAdapter {

		private List<AskInfo> mList;
		private Context mContext;

		public ApplyPatientAdapter(Context context, List<AskInfo> list) {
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
			// Every row reports id 0; rows are told apart only by position.
			return 0;
		}
		/**
		 * Overwritten on each getView call, so it holds the row last built, not a row for any
		 * particular position.
		 */
		private AskInfo inquiry;
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every view in a reused row is set on each call, so values from the previous item
			// don't carry over.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.listitem_inquiry, null);
			}
			inquiry = mList.get(position);

			TextView tv_name = (TextView) convertView
					.findViewById(R.id.tv_patient_name);
			tv_name.setText(inquiry.pet_name);

			TextView tv_que = (TextView) convertView
					.findViewById(R.id.iv_patient_lastque);

			tv_que.setText(inquiry.getContent());

			re_chatcount = (RelativeLayout) convertView
					.findViewById(R.id.re_chatcount);

			TextView tv_chatcount = (TextView) convertView
					.findViewById(R.id.tv_chatcount);
			// A count of 0 hides the badge but keeps its space (INVISIBLE); any other count is
			// shown as text.
			if(inquiry.no_read_msg == 0){
				re_chatcount.setVisibility(View.INVISIBLE);
			}else {
				re_chatcount.setVisibility(View.VISIBLE);
				tv_chatcount.setText(String.valueOf(inquiry.no_read_msg));
			}

			TextView tv_time = (TextView) convertView
					.findViewById(R.id.tv_patientque_time);
			SimpleDateFormat df = new SimpleDateFormat("M月d日  HH:mm", Locale.getDefault());
			// last_time is taken as seconds and multiplied by 1000 for Date, e.g. 60 becomes 60000
			// ms, and is formatted as month, day and 24-hour time in the default locale.
			String time = df.format(new Date(inquiry.getLast_time() *1000l));
			tv_time.setText(time);

			CircleImage parienticon = (CircleImage) convertView
					.findViewById(R.id.iv_inquirypatienticon);

			DisplayImageOptions.Builder displayBuilder = new DisplayImageOptions.Builder();
			displayBuilder.cacheInMemory(true);
			displayBuilder.cacheOnDisc(true);
			displayBuilder.showStubImage(R.drawable.patient_icon);
			String url = inquiry.patiend_head_url;
			// As on the home screen, only an empty URL selects the placeholder directly; any other
			// value is passed to ImageLoader.
			if (!"".equals(url)) {
				ImageLoader.getInstance().displayImage(url, parienticon,
						displayBuilder.build());
			} else
				parienticon.setImageResource(R.drawable.patient_icon);

			return convertView;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		Intent intent = new Intent(this,ChatDetailActivity.class);
		// One is subtracted from the reported position before indexing mList, so a reported
		// position of 1 reads the first inquiry.
		AskInfo askInfo = this.mList.get(position-1);
		intent.putExtra("askinfo", askInfo);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull while a request is RUNNING is ignored; otherwise the page resets to 1 so
		// onSuccess replaces the list.
		if (mGetAskDoctorListTask == null
				|| mGetAskDoctorListTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage = 1;
			mGetAskDoctorListTask = new GetAskDoctorListTask(this);
			mGetAskDoctorListTask.setCallback(this);
			mGetAskDoctorListTask.setmPage(mPage);
			mGetAskDoctorListTask.setShowProgressDialog(false);
			mGetAskDoctorListTask.execute();
		}
	}

	protected void onResume() {
		super.onResume();
		// Each return to this screen reloads page 1.
		this.onRefresh(lvChatListInfolist);
	}

	public void onSuccess(SessionTask task) {
		if(task instanceof  GetAskDoctorListTask){
			List<AskInfo> list = mGetAskDoctorListTask.getRlist();
			// A page-1 result replaces the old rows; later pages are added after them.
			if(mPage == 1){
				mList.clear();
			}
			// An empty page hides the footer, so no further page can be asked for until a later
			// non-empty result shows it again.
			if(list.isEmpty()){
				mListFooter.setVisibility(View.GONE);
			}else{
				mListFooter.setVisibility(View.VISIBLE);
			}
			// Rows are appended in the order the task returns them.
			for(AskInfo askInfo:list){
				mList.add(askInfo);
			}
			lvChatListInfolist.onRefreshComplete();
			adapterPatient.notifyDataSetChanged();
			SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
			String label = df.format(new Date());
			lvChatListInfolist.setLastUpdatedLabel("最后更新时间:" + label);
			lvChatListInfolist.onRefreshComplete();
		}
	}

	public void onFail(SessionTask task, Exception e) {
		if(task instanceof  GetAskDoctorListTask){
			// Ends the pull animation on failure; the list stays as it was, and the next "load
			// more" asks for a failed page again.
			lvChatListInfolist.onRefreshComplete();
			if (mPage > 1) {
				mPage--;
			}
		}
	}
}
