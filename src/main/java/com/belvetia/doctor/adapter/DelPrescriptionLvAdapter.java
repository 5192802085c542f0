/*
 * Backs a list view of prescriptions, showing each one's name and an icon that toggles its
 * selection when tapped. The constructor keeps the caller's list itself rather than a copy, so
 * taps change the caller's Prescription objects and the caller can later read which ones were
 * marked through their checked field.
 */
package com.belvetia.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.Prescription;

import java.util.List;

public class DelPrescriptionLvAdapter extends BaseAdapter {

    private Context mContext;
    private List<Prescription> list;
    private NotifyOperListener notifyOperListener;

    public DelPrescriptionLvAdapter(Context context, List<Prescription> list) {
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
        // The row id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.prescriptiondel_lv_item, null);
        final Prescription prescription = list.get(position);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_prescription);
        tv_title.setText(prescription.getName());
        final ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
        if (prescription.getChecked() == 0){
            iv_add.setImageResource(R.drawable.medicine_blue_unselected);
        }else {
            iv_add.setImageResource(R.drawable.medicine_blue_selected);
        }
        iv_add.setOnClickListener(new View.OnClickListener() {
            // Writes straight to the model's checked field rather than to the row, so the mark
            // lives on the Prescription itself; any nonzero value counts as selected, and a tap
            // on, say, 2 resets it to 0.
            @Override
            public void onClick(View v) {
                // toggle the selection mark of this prescription
                if (prescription.checked == 0){
                    prescription.checked = 1;
                    iv_add.setImageResource(R.drawable.medicine_blue_selected);
                }else{
                    prescription.checked = 0;
                    iv_add.setImageResource(R.drawable.medicine_blue_unselected);
                }
            }
        });

        return view;
    }

    public void setNotifyOperListener(NotifyOperListener l) {
        this.notifyOperListener = l;
    }

    public interface NotifyOperListener {
        public void obtainMessage(int position);
    }
}
