/*
 * Searches medicines by keyword one page at a time and lets the user collect a result. The search
 * button and pull-to-refresh both start at page 1, and the footer row asks for the next page.
 * Every request is a SearchMedicineTask whose callback lands in onSuccess or onFail. Those methods
 * merge the page into allList or step mPage back. mPage and mSearchMedicineTask are shared by all
 * three entry points, and each one drops its request while a search task is still running. A row's
 * add button starts a CollectMedicineTask that carries the row position, and a successful result
 * marks that item collected so its row redraws.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.CollectMedicineTask;
import com.belvetia.doctor.task.SearchMedicineTask;
import com.belvetia.doctor.task.SessionTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class DrugSearchActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, SessionTask.Callback {

	private EditText searchEt;
	private Button search;
	private ImageButton ib_drugback;
	private PullToRefreshListView searchLv;
	private CollectMedicineTask mCollectMedicineTask;
	private BpDrugLvAdapter adapter;
	private List<Medicine> allList = new ArrayList<Medicine>();
	private int mPage = 0;
	private View mListFooter;
	private SearchMedicineTask mSearchMedicineTask;

	public void onSuccess(SessionTask task) {
		if (task instanceof SearchMedicineTask) {
			searchLv.onRefreshComplete();
			List<Medicine> list = mSearchMedicineTask.getMList();
			// Page 1 only ever comes from the search button or a pull, and both reset mPage to 1.
			// So a page-1 result replaces the earlier rows instead of following them.
			if (mPage == 1) {
				allList.clear();
			}
			// An empty page hides the footer, which stops the user asking for further pages. A
			// later page keeps what the list already holds.
			if (!list.isEmpty()) {
				mListFooter.setVisibility(View.VISIBLE);
				for (Medicine m : list) {
					allList.add(m);
				}
				// The adapter keeps allList itself, not a copy. Later changes to allList, such as
				// the clear above or a collect flag, reach the list view through
				// notifyDataSetChanged.
				adapter = new BpDrugLvAdapter(this, allList);
				searchLv.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			} else {
				mListFooter.setVisibility(View.GONE);
				// a new search with no match has just dropped the rows the adapter shows
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		} else if (task instanceof CollectMedicineTask) {
			RetStruct ret = mCollectMedicineTask.getRet();
			// A flag of 1 means the collect succeeded, and the item is marked so its button
			// redraws as already added. Any other flag only shows the server's message.
			if (ret.getFlag() == 1) {
				// the task carries the list position of the collected item
				allList.get(Integer.valueOf(mCollectMedicineTask.getPos())).collect_flag = 1;
				adapter.notifyDataSetChanged();
				Toast.makeText(this, ret.getRetMsg(), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this, ret.getRetMsg(), Toast.LENGTH_SHORT)
						.show();
			}

		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof SearchMedicineTask) {
			searchLv.onRefreshComplete();
			// the next tap on the footer asks for the failed page again
			if (mPage > 1) {
				mPage--;
			}
		}
		// Remote errors of either type show their own message. For other exceptions, a collect
		// shows a fixed failure text, and a search shows its message unless that message is the
		// empty string.
		if (e instanceof TException) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else if (e instanceof AException) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			if (task instanceof CollectMedicineTask) {
				Toast.makeText(this, "药品收藏失败", Toast.LENGTH_SHORT).show();
			} else if (task instanceof SearchMedicineTask) {
				if (!"".equals(e.getMessage())) {
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_drug_search;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_drugback = (ImageButton) findViewById(R.id.ib_drugback);
		ib_drugback.setOnClickListener(this);
		search = (Button) findViewById(R.id.search);
		search.setOnClickListener(this);
		searchLv = (PullToRefreshListView) findViewById(R.id.search_drug_lv);
		searchLv.setOnRefreshListener(this);
		searchEt = (EditText) findViewById(R.id.search_et);
		searchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked medicine's link_url is the only data handed to the details screen.
				Medicine m = (Medicine) parent.getItemAtPosition(position);
				Intent intent = new Intent(DrugSearchActivity.this,
						DrugDetailsActivity.class);
				intent.putExtra("link_url", m.getLink_url());
				startActivity(intent);
			}
		});

		// The footer stays hidden until a non-empty page arrives. Tapping it reaches getMore
		// through onClick.
		mListFooter = LayoutInflater.from(mContext).inflate(
				R.layout.listitem_footer, null);

		mListFooter.setOnClickListener(this);
		mListFooter.setVisibility(View.GONE);
		searchLv.getRefreshableView().addFooterView(mListFooter);

	}

	public void onClick(View v) {
		if (v == ib_drugback) {
			finish();
		} else if (v == search) {
			String keyStr = searchEt.getText().toString();
			// A tap while a search is running is dropped and mPage is left as it is.
			if (mSearchMedicineTask == null
					|| mSearchMedicineTask.getStatus() != AsyncTask.Status.RUNNING) {
				mPage = 1;
				mSearchMedicineTask = new SearchMedicineTask(this, keyStr, mPage);
				mSearchMedicineTask.setCallback(this);
				mSearchMedicineTask.setShowProgressDialog(true);
				mSearchMedicineTask.execute();
			}
		} else if (v == mListFooter) {
			getMore();
		}
	}

	private void getMore() {
		String keyStr = searchEt.getText().toString();
		// mPage is raised before the task starts. For example, with page 2 shown, a tap requests
		// page 3, and if that request fails onFail sets mPage back to 2.
		if (mSearchMedicineTask == null
				|| mSearchMedicineTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage++;
			mSearchMedicineTask = new SearchMedicineTask(this, keyStr, mPage);
			mSearchMedicineTask.setCallback(this);
			mSearchMedicineTask.setShowProgressDialog(true);
			mSearchMedicineTask.execute();
		}
	}

	private class BpDrugLvAdapter extends BaseAdapter {
		private Context context;
		private List<Medicine> list;

		public BpDrugLvAdapter(Context context, List<Medicine> list) {
			this.context = context;
			this.list = list;
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Each call inflates a fresh row, so the collect listener set below can never carry
			// over to a row that is already collected.
			View view = LayoutInflater.from(context).inflate(
					R.layout.bp_drug_lv_item, null);
			final Medicine ct = list.get(position);
			TextView tv = (TextView) view
					.findViewById(R.id.bp_drug_lv_item_content_tv);
			tv.setText(ct.getName());

			ImageView iv_medicine = (ImageView) view
					.findViewById(R.id.iv_medicine);

			TextView tv_factory = (TextView) view.findViewById(R.id.tv_factory);

			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.cacheInMemory(true);
			builder.cacheOnDisc(true);
			builder.showStubImage(R.drawable.medicine_icon);
			String imageUrl = list.get(position).getImage_url();
			// An empty URL shows the stub drawable directly. Any other URL loads through
			// ImageLoader with memory and disk caching, and the stub shows while the image loads.
			if(!"".equals(imageUrl)){
				ImageLoader.getInstance().displayImage(
						imageUrl, iv_medicine,
						builder.build());
			} else {
				iv_medicine.setImageResource(R.drawable.medicine_icon);
			}

			tv_factory.setText(ct.getProducers());
			Button bt_add = (Button) view.findViewById(R.id.bt_add);
			// The position is stored as a string. The click listener passes it to collectMedicine,
			// and onSuccess parses it back to index allList.
			bt_add.setTag(String.valueOf(position));
			// A collected item gets the checked style and no click listener, so it cannot be
			// collected a second time from this row.
			if (ct.collect_flag == 1) {
				bt_add.setBackgroundResource(R.drawable.medicine_search_checked);
				bt_add.setText(getString(R.string.alreadyadd));
				bt_add.setTextColor(getResources().getColor(R.color.light_grey));
			} else {
				bt_add.setBackgroundResource(R.drawable.btn_medicine_search);
				bt_add.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						collectMedicine(ct.medicine_id, (String) v.getTag());
					}

				});
			}

			return view;

		}
	}

	private void collectMedicine(int medicineId, String pos) {
		mCollectMedicineTask = new CollectMedicineTask(this, medicineId, 1);
		mCollectMedicineTask.setCallback(this);
		mCollectMedicineTask.setShowProgressDialog(true);
		// The task carries the position so onSuccess can find which allList entry to mark.
		mCollectMedicineTask.setPos(pos);
		mCollectMedicineTask.execute();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String keyStr = searchEt.getText().toString();
		// Same flow as the search button: a pull restarts at page 1 with the current text and is
		// skipped while a search is running.
		if (mSearchMedicineTask == null
				|| mSearchMedicineTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage = 1;
			mSearchMedicineTask = new SearchMedicineTask(this, keyStr, mPage);
			mSearchMedicineTask.setCallback(this);
			mSearchMedicineTask.setShowProgressDialog(true);
			mSearchMedicineTask.execute();
		}
	}

}
