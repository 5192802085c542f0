/*
 * Backs a list view of prescriptions. Each row is inflated from prescription_lv_item and shows
 * only the name of the prescription at that position in the caller's list.
 */
package com.belvetia.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.Prescription;

import java.util.List;

/**
 * 处方列表，只显示处方名称
 */
public class PrescriptionLvAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so the row count follows the caller's list.
     */
    private List<Prescription> list;

    public PrescriptionLvAdapter(Context context, List<Prescription> list) {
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
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.prescription_lv_item, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_prescription);
        // Throws IndexOutOfBoundsException if the list shrank without the adapter being notified.
        tv_title.setText(list.get(position).getName());
        return view;
    }
}
