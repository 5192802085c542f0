/*
 * Backs a ListView of SortPatientModel rows grouped by the first character of sortLetters, each
 * with a name and a round avatar. getView inflates a row per call and shows the letter header only
 * on the first row of the group, found by a linear scan in getPositionForSection. Avatars load
 * through Universal Image Loader's shared instance. The list is set only in the constructor, so
 * new data needs a new adapter.
 */
package com.belvetia.doctor.view.sortlistview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 按首字母分组的患者列表，每组第一行显示字母
 */
public class SortPatientAdapter extends BaseAdapter {

	private Context mContext;
	private List<SortPatientModel> list;

	public SortPatientAdapter(Context context, List<SortPatientModel> list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_sortpatient, null);
		SortPatientModel model = list.get(position);

		// 每组第一行显示字母
		TextView tv_letter = (TextView) view.findViewById(R.id.catalog);
		// The header appears only when this row is the first one whose sortLetters starts with the
		// same character. An empty sortLetters throws at charAt(0).
		if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
			tv_letter.setVisibility(View.VISIBLE);
			tv_letter.setText(model.getSortLetters());
		} else {
			tv_letter.setVisibility(View.GONE);
		}
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_name.setText(model.getName());

		CircleImage iv_head = (CircleImage) view.findViewById(R.id.iv_head);
		// A null or empty URL skips the loader and shows the default patient icon directly.
		if (TextUtils.isEmpty(model.getHead_portrait())) {
			iv_head.setImageResource(R.drawable.patient_icon);
		} else {
			// Memory and disk caching keep avatars from being downloaded again when rows are
			// re-created on scroll. The stub image shows the default icon until the download
			// finishes.
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.cacheInMemory(true);
			builder.cacheOnDisc(true);
			builder.showStubImage(R.drawable.patient_icon);
			ImageLoader.getInstance().displayImage(model.getHead_portrait(), iv_head, builder.build());
		}
		return view;
	}

	/** 首字母为section的第一行的位置，没有时返回-1 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).getSortLetters().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}
}
