/*
 * Shows the doctor's home screen: three square navigation tiles, the doctor's name and portrait,
 * wallet and inquiry counters, a certification prompt and an online/offline toggle. The doctor
 * profile is read from GlobalValueManager under "DOCTOR_INFO" in onCreate, before views are built,
 * and read again in onResume so the name and portrait follow later edits. Clicks on the tiles open
 * other activities. A tap on the status icon starts a ChangeStatusTask, whose callback switches
 * the icon and the isOnline flag.
 */
package com.belvetia.doctor.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.task.ChangeStatusTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.userinfo.DoctorInfoActivity;
import com.belvetia.doctor.util.Constant;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeActivity extends BaseActivity implements SessionTask.Callback{

    private CircleImage doctoricon;
    private TextView doctorname;
    private TextView tv_curamt,tv_week_inquiry,tv_evaluate_count;

    private LinearLayout ll_qrcode,ll_inquiry,ll_mesbox,ll_tocertification;
    private ImageView iv_status;
    /**
     * Starts false, so the first tap on the status icon asks for type 1 (online); only a
     * successful task changes it.
     */
    private boolean isOnline = false;
    /**
     * Kept so onSuccess can read which type was requested and so changeStatus can skip new taps
     * while one is still running.
     */
    private ChangeStatusTask mChangeStatusTask;

    /**
     * Sets the icon from the type of the stored task, not from the task argument: type 1 shows
     * online and sets isOnline, and any other value shows offline.
     */
    public void onSuccess(SessionTask task) {
        if(task instanceof ChangeStatusTask){
            if(mChangeStatusTask.getType() == 1){
                iv_status.setImageResource(R.drawable.online);
                isOnline = true;
            }else{
                iv_status.setImageResource(R.drawable.offline);
                isOnline = false;
            }
        }
    }

    /**
     * On failure the exception message is shown in a short toast, and the icon and isOnline keep
     * their previous values.
     */
    public void onFail(SessionTask task, Exception e) {
        if(task instanceof ChangeStatusTask){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    private TextView tv_inquiry;
    private TextView tv_qrcode;
    private TextView tv_mesbox;

    private DoctorInfo doctorInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The profile and screen size are set before super.onCreate because initViews reads
        // doctorInfo and Constant.displayWidth.
        doctorInfo = GlobalValueManager.getInstance(this).getUserInfo(this,"DOCTOR_INFO");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Constant.displayWidth = dm.widthPixels;
        Constant.displayHeight = dm.heightPixels;
        super.onCreate(savedInstanceState);
    }

    protected int getLayout() {
        return R.layout.doctor_home;
    }

    protected void initViews() {
        super.initViews();

        ll_mesbox = (LinearLayout) findViewById(R.id.ll_mesbox);
        tv_mesbox = (TextView)findViewById(R.id.tv_mesbox);
        // Each tile is a square one third of the screen width, e.g. 1080 px wide gives 360×360;
        // the same sizing is repeated for the other two tiles.
        ll_mesbox.setLayoutParams(new LinearLayout.LayoutParams(Constant.displayWidth / 3,
                Constant.displayWidth / 3));
        ll_mesbox.setOnClickListener(this);

        ll_inquiry = (LinearLayout) findViewById(R.id.ll_inquiry);
        tv_inquiry=(TextView)findViewById(R.id.tv_inquiry);
        ll_inquiry.setLayoutParams(new LinearLayout.LayoutParams(Constant.displayWidth / 3,
                Constant.displayWidth / 3));
        ll_inquiry.setOnClickListener(this);

        ll_qrcode = (LinearLayout) findViewById(R.id.ll_qrcode);
        tv_qrcode = (TextView)findViewById(R.id.tv_qrcode);
        ll_qrcode.setLayoutParams(new LinearLayout.LayoutParams(Constant.displayWidth / 3,
                Constant.displayWidth / 3));
        ll_qrcode.setOnClickListener(this);

        /**
         * --- 医生信息 ----
         */
        doctorname = (TextView) findViewById(R.id.tv_doctorname);
        doctoricon = (CircleImage) findViewById(R.id.iv_doctor_portrait);

        // Only an empty string selects the placeholder directly; any other URL value is passed to
        // ImageLoader with the placeholder as stub and memory and disk caching on.
        if (doctorInfo != null) {
            DisplayImageOptions.Builder displayBuilder = new DisplayImageOptions.Builder();
            displayBuilder.cacheInMemory(true);
            displayBuilder.cacheOnDisc(true);
            displayBuilder.showStubImage(R.drawable.patient_icon);
            String url = doctorInfo.getHead_portrait();
            if (!"".equals(url)) {
                ImageLoader.getInstance().displayImage(url, doctoricon,
                        displayBuilder.build());
            } else
                doctoricon.setImageResource(R.drawable.patient_icon);
        }

        /****
         * 钱包状态信息
         */
        tv_curamt = (TextView) findViewById(R.id.tv_curamt);
        tv_week_inquiry = (TextView) findViewById(R.id.tv_week_inquiry);
        tv_evaluate_count = (TextView) findViewById(R.id.tv_evaluate_count);

        // The counters are filled only here, when the views are built; onResume refreshes just the
        // name and the portrait.
        if (doctorInfo != null) {
            tv_curamt.setText(String.valueOf(doctorInfo.getWallet_amount()));
            tv_week_inquiry.setText(String.valueOf(doctorInfo.week_ask_num));
            tv_evaluate_count.setText(String.valueOf(doctorInfo.comment_num));
        }

        ll_tocertification = (LinearLayout) findViewById(R.id.ll_tocertification);
        ll_tocertification.setOnClickListener(this);
        // The certification prompt is hidden only when a profile exists and its status is 1; with
        // no profile it stays visible.
        if(this.doctorInfo!=null&&this.doctorInfo.status==1){
            ll_tocertification.setVisibility(View.GONE);
        }else{
            ll_tocertification.setVisibility(View.VISIBLE);
        }

        iv_status = (ImageView)findViewById(R.id.iv_status);
        iv_status.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ll_mesbox) {
            startActivity(new Intent(this,MesBoxActivity.class));
        } else if (v == ll_inquiry) {
            startActivity(new Intent(this, InquiryActivity.class));
        } else if (v == ll_qrcode) {
            startActivity(new Intent(this,QrCodeActivity.class));
        } else if (v == ll_tocertification){
            Intent intent = new Intent(this,DoctorInfoActivity.class);
            startActivity(intent);
        }else if(v == iv_status){
            // Requests the opposite of the current state: 0 when online, 1 when offline.
            if(isOnline){
                changeStatus(0);
            }else{
                changeStatus(1);
            }

        }

    }
    private void changeStatus(int type){
        // A new task is created only when none exists or the last one is no longer RUNNING, so
        // repeated taps during a request are dropped.
        if (mChangeStatusTask == null
                || mChangeStatusTask.getStatus() != AsyncTask.Status.RUNNING) {
            this.mChangeStatusTask = new ChangeStatusTask(this);
            this.mChangeStatusTask.setType(type);
            this.mChangeStatusTask.setCallback(this);
            this.mChangeStatusTask.setShowProgressDialog(true);
            this.mChangeStatusTask.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the profile on each resume; with no profile the name falls back to the default
        // string and the portrait is left as it was.
        doctorInfo = GlobalValueManager.getInstance(this).getUserInfo(this,"DOCTOR_INFO");
        if ( doctorInfo != null){

            // The text is set only when it differs from the stored real name.
            if(!doctorname.getText().equals(doctorInfo.getReal_name()))
                doctorname.setText(doctorInfo.getReal_name());
        }else
            doctorname.setText(getString(R.string.doctorname));
        if (doctorInfo != null) {
            DisplayImageOptions.Builder displayBuilder = new DisplayImageOptions.Builder();
            displayBuilder.cacheInMemory(true);
            displayBuilder.cacheOnDisc(true);
            displayBuilder.showStubImage(R.drawable.patient_icon);
            String url = doctorInfo.getHead_portrait();
            if (!"".equals(url)) {
                ImageLoader.getInstance().displayImage(url, doctoricon,
                        displayBuilder.build());
            } else
                doctoricon.setImageResource(R.drawable.patient_icon);
        }
    }
}
