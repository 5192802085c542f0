/*
 * Shows the doctor's patients as a list sorted by letter, with a side letter bar for jumping
 * through it. Each time the screen resumes, and on refresh, getPatientList loads page 1 through
 * GetPatientListTask. Tapping the footer calls getMore, which loads the next page. onSuccess adds
 * the page to mList, turns all of mList into sort models with a letter each, sorts them and puts a
 * new adapter on the list. A tap on a row finds the matching PatientInfo by id and opens
 * PatientInfoActivity. Both loaders share mPage and mGetPatientListTask, and each starts a task
 * only when the last one is not running.
 */
package com.belvetia.doctor.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.PatientInfo;
import com.belvetia.doctor.task.GetPatientListTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.util.LogUtils;
import com.belvetia.doctor.util.ToastUtils;
import com.belvetia.doctor.view.sortlistview.CharacterParser;
import com.belvetia.doctor.view.sortlistview.PinyinPatientComparator;
import com.belvetia.doctor.view.sortlistview.SideBar;
import com.belvetia.doctor.view.sortlistview.SortPatientAdapter;
import com.belvetia.doctor.view.sortlistview.SortPatientModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatientActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, SessionTask.Callback {
	private ListView sortListView;
	private SideBar sideBar;
	private TextView dialog;
	private LinearLayout ll_searchpatient;
	private SortPatientAdapter adapter;

	/**
	 * mList holds every PatientInfo page loaded so far, in server order. SourceDateList is the
	 * sorted copy the adapter shows, so list positions index SourceDateList and not mList.
	 */
	private List<PatientInfo> mList;
	private List<SortPatientModel> SourceDateList;
	private View mListFooter;
	/**
	 * Stays null until getPatientList sets it to 1. The footer that leads to getMore stays hidden
	 * until a load succeeds, so mPage is set before getMore increments it.
	 */
	private Integer mPage;
	private GetPatientListTask mGetPatientListTask;

	private CharacterParser characterParser;
	private PinyinPatientComparator pinyinComparator;
	private String TAG = "PatientActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	protected int getLayout() {
		return R.layout.doctor_patient;
	}

	protected void initViews() {
		super.initViews();
		if (mList == null) {
			mList = new ArrayList<PatientInfo>();
		}
		mListFooter = LayoutInflater.from(PatientActivity.this).inflate(
				R.layout.listitem_footer, null);
		mListFooter.setOnClickListener(this);
		// mList is still empty on first creation, so the footer starts hidden and only appears
		// after a non-empty page arrives.
		if (mList.isEmpty()) {
			mListFooter.setVisibility(View.GONE);
		} else {
			mListFooter.setVisibility(View.VISIBLE);
		}
		ll_searchpatient = (LinearLayout) findViewById(R.id.patient_search_layout);
		ll_searchpatient.setOnClickListener(this);

		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinPatientComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		sortListView = (ListView) findViewById(R.id.country_lvcountry);
		// The footer is added before any adapter is set, which older ListView versions require.
		sortListView.addFooterView(mListFooter);

		View view = LayoutInflater.from(PatientActivity.this).inflate(
				R.layout.empty, null);
		TextView tv = (TextView) view.findViewById(R.id.empty_id);
		tv.setText(getString(R.string.patient_empty));
		// The view starts hidden; once it is the empty view, ListView shows it whenever the
		// adapter has no rows.
		view.setVisibility(View.GONE);
		// 列表为空时显示的提示视图
		((ViewGroup) sortListView.getParent()).addView(view);
		sortListView.setEmptyView(view);

		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				showPatientDetail(position);
			}
		});

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// Only the first character of the touched letter is used; -1 means no patient
				// starts with it, or no list has loaded yet, so the list stays where it is.
				int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position);
				}

			}
		});

	}

	/**
	 * The position indexes the sorted SourceDateList. The loop scans mList comparing ids with ==,
	 * so the last match wins. With no match, an empty PatientInfo is passed on.
	 */
	public void showPatientDetail(int position) {

		SortPatientModel sp = SourceDateList.get(position);
		PatientInfo p = new PatientInfo();
		for (int i = 0; i < mList.size(); i++) {
			if ((mList.get(i).getPatienid() == sp.getPatient_id())) {
				p = mList.get(i);
			}
		}
		Intent intent = new Intent(PatientActivity.this,
				PatientInfoActivity.class);
		intent.putExtra("patient", p);
		intent.putExtra("mode", "showinfo");
		startActivity(intent);
	}

	public void getPatientInfoById(int patient_id) {
	}

	public void onClick(View v) {
		super.onClick(v);
		if (v == mListFooter) {
			getMore();
		}
	}

	/**
	 * Runs only while no list task is running, so quick repeated taps on the footer cannot skip
	 * pages. For example, with page 2 shown, one tap requests page 3.
	 */
	private void getMore() {
		if (mGetPatientListTask == null
				|| mGetPatientListTask.getStatus() != AsyncTask.Status.RUNNING) {
			// The page is advanced before the task starts; onFail rolls it back.
			mPage++;
			mGetPatientListTask = new GetPatientListTask(this);
			mGetPatientListTask.setCallback(this);

			mGetPatientListTask.setmPage(mPage);
			mGetPatientListTask.setShowProgressDialog(false);
			mGetPatientListTask.execute();
		}
	}

	/**
	 * Resets to page 1, so onSuccess will replace mList rather than add to it.
	 */
	public void getPatientList() {
		if (mGetPatientListTask == null
				|| mGetPatientListTask.getStatus() != AsyncTask.Status.RUNNING) {
			mPage = 1;
			mGetPatientListTask = new GetPatientListTask(this);
			mGetPatientListTask.setCallback(this);

			mGetPatientListTask.setmPage(mPage);
			mGetPatientListTask.setShowProgressDialog(false);
			mGetPatientListTask.execute();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return to this screen, so a patient removed in PatientInfoActivity
		// disappears from the list.
		getPatientList();
	}

	/**
	 * In debug builds this first writes one tab-separated line per patient (name, head portrait,
	 * id) to patient.txt in the external storage root, replacing any earlier file. It then builds
	 * one sort model per patient, in mList order.
	 */
	private List<SortPatientModel> filledData(List<PatientInfo> mList) {
		List<SortPatientModel> mSortList = new ArrayList<SortPatientModel>();

		if (LogUtils.isDebug()) {
			File externalStorageDirectory = Environment.getExternalStorageDirectory();// 获取SD卡根目录
			File file = new File(externalStorageDirectory, "patient.txt");
			BufferedWriter bwriter = null;
			try {
				bwriter = new BufferedWriter(new FileWriter(file));
				for (int i = 0; i < mList.size(); i++) {
					bwriter.write(mList.get(i).pet_name);
					bwriter.write("\t");
					bwriter.write(mList.get(i).head_portrait);
					bwriter.write("\t");
					bwriter.write(String.valueOf(mList.get(i).patienid));
					bwriter.newLine();
				}
				bwriter.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bwriter != null) {
					try {
						bwriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		for (int i = 0; i < mList.size(); i++) {
			SortPatientModel sortModel = new SortPatientModel();
			sortModel.setName(mList.get(i).pet_name);
			sortModel.setHead_portrait(mList.get(i).head_portrait);
			sortModel.setPatient_id(mList.get(i).patienid);
			String pinyin = characterParser.getSelling(mList.get(i).pet_name);
			if (pinyin != null && !TextUtils.isEmpty(pinyin)) {
				LogUtils.i(TAG, pinyin);
				// The letter is the upper-cased first character of the name's spelling. "zhang"
				// gives "Z", while a spelling that starts with a digit or symbol fails the [A-Z]
				// test and gets "#". An empty or null spelling also gets "#".
				String sortString = pinyin.substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) {
					sortModel.setSortLetters(sortString.toUpperCase());
				} else {
					sortModel.setSortLetters("#");
				}
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;

	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetPatientListTask) {

			List<PatientInfo> list = mGetPatientListTask.getRlist();
			// Page 1 replaces the whole list, later pages add to it, and a new adapter is built
			// every time.
			if (mGetPatientListTask.getmPage() == 1) {
				mList.clear();
			}
			// An empty page hides the footer, meaning there is nothing more to load. For example,
			// if page 3 returns no rows, the footer goes away and mList keeps pages 1 and 2.
			mListFooter.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
			for (PatientInfo patientinfo : list) {
				mList.add(patientinfo);
			}
			// All accumulated pages are rebuilt and sorted together, so the letter order holds
			// across page boundaries.
			SourceDateList = filledData(mList);
			// 根据a-z进行排序源数据
			Collections.sort(SourceDateList, pinyinComparator);
			adapter = new SortPatientAdapter(this, SourceDateList);
			sortListView.setAdapter(adapter);
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		if (task instanceof GetPatientListTask) {
			LogUtils.e(TAG,
					"出错的任务是：" + task.getClass().getSimpleName(), e);
			// This undoes getMore's early increment: a failed request for page 3 puts mPage back
			// to 2. A failed page 1 leaves it at 1.
			if (mPage > 1) {
				mPage--;
			}
			// 显示提示信息
			if (e instanceof AException) {
				ToastUtils.showToast(mContext, e.getMessage(), ToastUtils.ToastTime.LENGTH_LONG);
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		getPatientList();
	}
}
