/*
 * Hosts four tabbed screens (home, medicine, patient, personal) in a TabHost and drives them from
 * a custom bottom bar of icon and label pairs. Each bar item switches the tab by its tag, records
 * the index in type and calls currentType, which highlights that item and dims the other three.
 * onRefresh, from the Task interface, lets page codes 11 and 12 jump to the medicine tab after
 * setting a mode extra. On KitKat and later the status bar is made translucent and the toolbar is
 * resized to the status bar's height so it fills the strip behind it.
 */
package com.belvetia.doctor.ui.activity;

import android.annotation.TargetApi;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.util.Task;

import java.util.HashMap;

public class BaseDoctorActivity extends TabActivity implements Task {

    private BaseDoctorActivity mContext;
    private TabHost tabHost;
    private android.widget.TabHost.TabSpec tabSpec;
    private Intent tabHome;
    private Intent tabMedicine;
    private ImageView image_home;
    private ImageView image_medicine;
    private ImageView image_patient;
    private ImageView image_personal;
    private TextView tv_home;
    private TextView tv_medicine;
    private TextView tv_patient;
    private TextView tv_personal;
    private Intent tabPatient;
    private Intent tabPersonal;
    private LinearLayout home;
    private LinearLayout medicine;
    private LinearLayout patient;
    private LinearLayout personal;
    private ImageView front;

    private int userId;

    /**
     * Index of the selected bar item: 0 home, 1 medicine, 2 patient, 3 personal. It starts at 0,
     * so the home item is highlighted at launch.
     */
    private int type = 0;


    /**
     * Sets or clears only the translucent-status bit, using OR and AND-NOT, and leaves the other
     * window flags as they were. The change takes effect only once the attributes are written back
     * with setAttributes. The flag exists from API 19, which is why onCreate calls this only
     * behind a KitKat check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Looks up the platform dimension named status_bar_height at run time. getIdentifier returns 0
     * when no such resource exists, and the method then returns 0 pixels instead of failing.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        new DoctorInfo();
        setContentView(R.layout.doctor_base);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundResource(R.color.home_bk_1);
        // Below KitKat the status bar stays opaque and the toolbar keeps its height from the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
            // The toolbar is shrunk to exactly the status bar's height, for example 75 px on a
            // device reporting 75, so it serves as a coloured band under the translucent status
            // bar.
            layoutParams.height = statusBarHeight;
            mToolbar.setLayoutParams(layoutParams);
        }
        tabHost = getTabHost();
        tabHome = new Intent(this, HomeActivity.class);
        tabMedicine = new Intent(this, MedicineActivity.class);
        tabPatient = new Intent(this, PatientActivity.class);
        tabPersonal = new Intent(this, PersonalActivity.class);


        // Only the home intent gets a mode extra here. The medicine intent receives its mode
        // later, in onRefresh.
        tabHome.putExtra("mode", "0");

        // These tags must match the strings passed to setCurrentTabByTag in the click handlers and
        // in onRefresh. A mismatched tag would leave the tab unchanged while the bar highlight
        // still moves.
        tabHost.addTab(tabHost.newTabSpec("doctor_home").setIndicator("home").setContent(tabHome));
        tabHost.addTab(tabHost.newTabSpec("doctor_medicine").setIndicator("medicine").setContent(tabMedicine));
        tabHost.addTab(tabHost.newTabSpec("doctor_patient").setIndicator("patient").setContent(tabPatient));
        tabHost.addTab(tabHost.newTabSpec("doctor_personal").setIndicator("personal").setContent(tabPersonal));

        image_home = (ImageView) findViewById(R.id.image_home);
        image_medicine = (ImageView) findViewById(R.id.image_medicine);
        image_patient = (ImageView) findViewById(R.id.image_patient);
        image_personal = (ImageView) findViewById(R.id.image_personal);


        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_medicine = (TextView) findViewById(R.id.tv_medicine);
        tv_patient = (TextView) findViewById(R.id.tv_patient);
        tv_personal = (TextView) findViewById(R.id.tv_personal);

        front = (ImageView) findViewById(R.id.front);

        front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the overlay but keeps its layout space, and nothing shown here
                // makes it visible again.
                front.setVisibility(View.INVISIBLE);
            }
        });

        home = (LinearLayout) findViewById(R.id.homemodal);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabHost.setCurrentTabByTag("doctor_home");
                // Each handler sets type and calls currentType itself, because switching tabs in
                // code does not update the custom bar.
                type = 0;
                currentType(type);
            }
        });
        medicine = (LinearLayout) findViewById(R.id.medicinemodal);
        medicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabHost.setCurrentTabByTag("doctor_medicine");
                type = 1;
                currentType(type);
            }
        });
        patient = (LinearLayout) findViewById(R.id.patientmodal);
        patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                tabHost.setCurrentTabByTag("doctor_patient");
                currentType(type);
            }
        });
        personal = (LinearLayout) findViewById(R.id.personalmodal);
        personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                tabHost.setCurrentTabByTag("doctor_personal");
                currentType(type);

            }
        });


        // Applies the initial highlight. findViewById returns null for an id missing from
        // doctor_base, and the catch then lets onCreate finish with the bar unstyled.
        try {
            currentType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every branch sets all four icons and labels: the selected item gets its _pre drawable and
     * menu_label_1, and the rest get _nor and menu_label_2. For example, type 2 lights only the
     * patient item. A value outside 0 to 3 matches no branch and leaves the bar as it was.
     */
    private void currentType(int type) {
        if (type == 0) {
            image_home.setImageResource(R.drawable.doctor_home_pre);
            tv_home.setTextColor(getResources().getColor(R.color.menu_label_1));
            image_medicine.setImageResource(R.drawable.medicine_nor);
            tv_medicine.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_patient.setImageResource(R.drawable.doctor_patient_nor);
            tv_patient.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_personal.setImageResource(R.drawable.doctor_personal_nor);
            tv_personal.setTextColor(getResources().getColor(R.color.menu_label_2));

        } else if (type == 1) {
            image_home.setImageResource(R.drawable.doctor_home_nor);
            tv_home.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_medicine.setImageResource(R.drawable.medicine_pre);
            tv_medicine.setTextColor(getResources().getColor(R.color.menu_label_1));
            image_patient.setImageResource(R.drawable.doctor_patient_nor);
            tv_patient.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_personal.setImageResource(R.drawable.doctor_personal_nor);
            tv_personal.setTextColor(getResources().getColor(R.color.menu_label_2));

        } else if (type == 2) {
            image_home.setImageResource(R.drawable.doctor_home_nor);
            tv_home.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_medicine.setImageResource(R.drawable.medicine_nor);
            tv_medicine.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_patient.setImageResource(R.drawable.doctor_patient_pre);
            tv_patient.setTextColor(getResources().getColor(R.color.menu_label_1));
            image_personal.setImageResource(R.drawable.doctor_personal_nor);
            tv_personal.setTextColor(getResources().getColor(R.color.menu_label_2));

        } else if (type == 3) {
            image_home.setImageResource(R.drawable.doctor_home_nor);
            tv_home.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_medicine.setImageResource(R.drawable.medicine_nor);
            tv_medicine.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_patient.setImageResource(R.drawable.doctor_patient_nor);
            tv_patient.setTextColor(getResources().getColor(R.color.menu_label_2));
            image_personal.setImageResource(R.drawable.doctor_personal_pre);
            tv_personal.setTextColor(getResources().getColor(R.color.menu_label_1));

        }
    }

    /**
     * Ignores map and any page code other than 11 or 12. For page 12 it puts mode "2" on the
     * medicine intent, switches to the doctor_medicine tab, sets type to 1 and highlights the
     * medicine item; page 11 does the same with mode "1".
     */
    @Override
    public void onRefresh(int page, HashMap<String, Object> map) {
        if (page == 11) {
            tabMedicine.putExtra("mode", "1");
            tabHost.setCurrentTabByTag("doctor_medicine");
            type = 1;
            currentType(type);
        }

        if (page == 12) {
            tabMedicine.putExtra("mode", "2");
            tabHost.setCurrentTabByTag("doctor_medicine");
            type = 1;
            currentType(type);
        }

    }
}
