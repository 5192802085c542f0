/*
 * Backs a list view of a prescription's medicines. Each row is inflated from medicine_lv_item and
 * filled with the name and producers of the medicine at that position in the list given at
 * construction.
 */
package com.belvetia.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.Medicine;

import java.util.List;

/**
 * 处方中的药品列表：药品名称和生产厂家
 */
public class MedicineLvAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference, so later changes to it appear after the adapter is
     * notified.
     */
    private List<Medicine> list;

    public MedicineLvAdapter(Context context, List<Medicine> list) {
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
        // Each call inflates a new row with no parent and fills it from the list entry at
        // position.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.medicine_lv_item, null);
        Medicine medicine = list.get(position);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_medicine);
        tv_name.setText(medicine.getName());
        TextView tv_factory = (TextView) view.findViewById(R.id.tv_factory);
        tv_factory.setText(medicine.getProducers());
        return view;
    }
}
