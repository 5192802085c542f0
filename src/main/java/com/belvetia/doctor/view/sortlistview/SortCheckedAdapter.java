/*
 * Backs a ListView of SortModel medicine rows grouped by the first character of sortLetters. Rows
 * with the same character form one group only if they sit next to each other in the list. getView
 * inflates a new row on each call. It shows the letter header only on the first row of the group,
 * found by a linear scan in getPositionForSection, and fills in name, factory and price. The check
 * mark flips the model's checked value in place, so the state lives in the list objects and
 * survives redraws. updateListView swaps in a new list and refreshes.
 */
package com.belvetia.doctor.view.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetia.doctor.R;

import java.util.List;

/**
 * 按首字母分组的药品列表，每组第一行显示字母；行右边的勾选标记点击切换
 */
public class SortCheckedAdapter extends BaseAdapter {

	private Context mContext;
	private List<SortModel> list;

	public SortCheckedAdapter(Context context, List<SortModel> list) {
		this.mContext = context;
		this.list = list;
	}

	/** 数据变化时刷新列表 */
	public void updateListView(List<SortModel> list) {
		this.list = list;
		notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_sortchecked, null);
		final SortModel model = list.get(position);

		// 每组第一行显示字母
		TextView tv_letter = (TextView) view.findViewById(R.id.catalog);
		// Example: with letters A, A, B, position 1 scans back to index 0 for 'A', so only row 0
		// shows "A". An empty sortLetters throws at charAt(0).
		if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
			tv_letter.setVisibility(View.VISIBLE);
			tv_letter.setText(model.getSortLetters());
		} else {
			tv_letter.setVisibility(View.GONE);
		}
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_name.setText(model.getName());
		TextView tv_factory = (TextView) view.findViewById(R.id.tv_factory);
		tv_factory.setText(model.getFactory());
		TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
		tv_price.setText(model.getPrice());

		final ImageView iv_check = (ImageView) view.findViewById(R.id.iv_check);
		iv_check.setImageResource(model.getChecked() == 1 ? R.drawable.medicine_blue_selected : R.drawable.medicine_blue_unselected);
		iv_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 切换勾选
				model.setChecked(model.getChecked() == 1 ? 0 : 1);
				iv_check.setImageResource(model.getChecked() == 1 ? R.drawable.medicine_blue_selected : R.drawable.medicine_blue_unselected);
			}
		});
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
