/*
 * Lists the doctor's collected medicines in pinyin order with a letter side bar, and lets the user
 * check entries for one of two purposes chosen by the "method" extra. initViews starts
 * GetCollectMedicineTask. onSuccess then turns each Medicine into a SortModel, sorts the list and
 * binds a SortCheckedAdapter. With "addprescriptionmedicine", the checked medicine ids are sent to
 * the prescription from the "prescription" extra through OperatePrescriptionMedicineTask, and the
 * screen closes when the returned flag is 1. With "selectmedicine", the checked names go back to
 * the caller as one space-separated string.
 */
package com.belvetia.doctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.Prescription;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.task.GetCollectMedicineTask;
import com.belvetia.doctor.task.OperatePrescriptionMedicineTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.view.sortlistview.CharacterParser;
import com.belvetia.doctor.view.sortlistview.PinyinMedicineComparator;
import com.belvetia.doctor.view.sortlistview.SideBar;
import com.belvetia.doctor.view.sortlistview.SortCheckedAdapter;
import com.belvetia.doctor.view.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectMedicineActivity extends BaseActivity implements SessionTask.Callback {

    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private SortCheckedAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Starts empty and is replaced once the load succeeds. onClick reads the checked flags from
     * this list, so before loading finishes nothing counts as checked.
     */
    private List<SortModel> SourceDateList = new ArrayList<SortModel>();
    private PinyinMedicineComparator pinyinComparator;
    private GetCollectMedicineTask mGetCollectMedicineTask;
    private List<Medicine> mList;
    private DoctorInfo doctorInfo;
    private OperatePrescriptionMedicineTask mOperatePrescriptionMedicineTask;
    private Prescription mPrescription;
    private TextView tv_addmed;
    private ImageButton ib_collectmedicineback;
    private TextView tv_title;
    private String method;

    @Override
    public void onSuccess(SessionTask task) {
        // The result is read from the stored task field, not from the task parameter, so that
        // field must still point to the task that just finished.
        if (task instanceof GetCollectMedicineTask) {
            mList = mGetCollectMedicineTask.getMList();
            SourceDateList = filledData(mList);
            Collections.sort(SourceDateList, pinyinComparator);
            adapter = new SortCheckedAdapter(this, SourceDateList);
            sortListView.setAdapter(adapter);
        } else if (task instanceof OperatePrescriptionMedicineTask) {
            RetStruct ret = mOperatePrescriptionMedicineTask.getRet();
            // A flag of 1 means the medicines were added: a toast is shown and the screen closes.
            // Any other flag shows the failure toast and keeps the screen open for another try.
            if (ret.flag == 1) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                finish();
            } else Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(SessionTask task, Exception e) {
        // Only a failed prescription update is reported. A failed list load shows nothing and
        // leaves the list empty.
        if (task instanceof OperatePrescriptionMedicineTask) {
            Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are read before super.onCreate. initViews uses method to choose the title, and a
        // missing extra gives the add-medicine title because "selectmedicine".equals(null) is
        // false.
        doctorInfo = GlobalValueManager.getInstance(this).getUserInfo(this, "DOCTOR_INFO");
        mPrescription = (Prescription) getIntent().getSerializableExtra("prescription");
        method = getIntent().getStringExtra("method");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collectmedicine;
    }

    @Override
    protected void initViews() {
        super.initViews();
        characterParser = CharacterParser.getInstance();// chinese characters to letters
        pinyinComparator = new PinyinMedicineComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // adapter is null until the first list load succeeds; until then the list stays
                // where it is.
                int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getApplicationContext(), DrugDetailsActivity.class);
                // The position refers to the adapter's current list, which holds the sorted
                // SortModels, not the raw Medicine list.
                intent.putExtra("link_url", ((SortModel) adapter.getItem(position)).getLink_url());
                startActivity(intent);
            }

        });
        tv_addmed = (TextView) findViewById(R.id.tv_addmed);
        tv_addmed.setOnClickListener(this);
        ib_collectmedicineback = (ImageButton) findViewById(R.id.ib_collectmedicineback);
        ib_collectmedicineback.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        if ("selectmedicine".equals(method)) tv_title.setText(getString(R.string.selectmedicine));
        else tv_title.setText(getString(R.string.addmedicine));
        // The load runs on every creation of this screen. onResume adds nothing beyond the
        // superclass.
        getCollectMedicine();
    }

    private void getCollectMedicine() {
        mGetCollectMedicineTask = new GetCollectMedicineTask(this, 0);
        mGetCollectMedicineTask.setCallback(this);
        mGetCollectMedicineTask.setShowProgressDialog(true);
        mGetCollectMedicineTask.execute();
    }

    /**
     * Copies name, producer, price, image and link URLs and id from each Medicine, with checked
     * and collected set to 0. The sort letter is the first pinyin character in upper case. A
     * pinyin starting with "y" gives "Y", and one starting with "9" fails the [A-Z] test and is
     * grouped under "#".
     */
    private List<SortModel> filledData(List<Medicine> mList){
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for(int i=0; i<mList.size(); i++){
            SortModel sortModel = new SortModel();
            sortModel.setName(mList.get(i).name);
            sortModel.setChecked(0);
            sortModel.setCollected(0);
            sortModel.setFactory(mList.get(i).producers);
            sortModel.setPrice(mList.get(i).price);
            sortModel.setImage_url(mList.get(i).image_url);
            sortModel.setLink_url(mList.get(i).link_url);
            sortModel.setMedicine_id(mList.get(i).medicine_id);

            String pinyin = characterParser.getSelling(mList.get(i).name);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if(sortString.matches("[A-Z]")){
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    private void filterData(String filterStr){
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if(TextUtils.isEmpty(filterStr)){
            filterDateList = SourceDateList;
        }else{
            filterDateList.clear();
            for(SortModel sortModel : SourceDateList){
                String name = sortModel.getName();
                if(name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.getSelling(name).startsWith(filterStr.toString())){
                    filterDateList.add(sortModel);
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_addmed) {
            if (method.equals("addprescriptionmedicine")) {
                newPrescriptionMedicine();
            } else if (method.equals("selectmedicine")) {
                // Every checked name is followed by a space, so checking A and B returns "A B ".
                // If nothing is checked, an empty string is returned and the result is still
                // RESULT_OK.
                String medicine = "";
                for (int i = 0; i < SourceDateList.size(); i++) {
                    if (SourceDateList.get(i).getChecked() == 1) {
                        medicine = medicine + SourceDateList.get(i).getName() + " ";
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("medicine", medicine);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (v == ib_collectmedicineback) {
            finish();
        }
    }

    private void newPrescriptionMedicine() {
        // Ids are collected in the list's sorted order. If nothing is checked, the request is
        // still sent with an empty id list.
        List<Integer> mIdList = new ArrayList<>();
        for (int i = 0; i < SourceDateList.size(); i++) {
            if (SourceDateList.get(i).getChecked() == 1) {
                mIdList.add(SourceDateList.get(i).getMedicine_id());
            }
        }
        mOperatePrescriptionMedicineTask = new OperatePrescriptionMedicineTask(this, mPrescription.prescription_id, mIdList, 1);
        mOperatePrescriptionMedicineTask.setCallback(this);
        mOperatePrescriptionMedicineTask.setShowProgressDialog(true);
        mOperatePrescriptionMedicineTask.execute();
    }
}
