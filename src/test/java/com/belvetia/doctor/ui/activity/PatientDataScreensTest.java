/*
 * Checks the patient-data screens: base info filled from a patient record, the blood-pressure
 * screen with its charts and date-range dialog, charts drawn with no readings, the medicine picker
 * in its two modes, the drug-details page and the single-image viewer. Data is fetched both
 * through the screens and directly with run(task), and the main looper is idled after each action
 * whose answer is posted back. Started activities are only recorded by Robolectric, so a test
 * reads the recorded intent and builds the next screen from it itself. The test that adds a
 * medicine to a prescription removes it again, leaving the seed as the other tests expect it.
 */
package com.belvetia.doctor.ui.activity;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.Prescription;
import com.belvetia.doctor.task.GetPatientInfoTask;
import com.belvetia.doctor.task.GetPrescriptionMedicineTask;
import com.belvetia.doctor.task.OperatePrescriptionMedicineTask;
import com.belvetia.doctor.ui.activity.chat.SingleImageActivity;
import com.belvetia.doctor.ui.activity.patient.BloodPressureDiagram;
import com.belvetia.doctor.ui.activity.patient.DataShowActivity;
import com.belvetia.doctor.ui.activity.patient.HeartRateDiagram;
import com.belvetia.doctor.view.sortlistview.SortModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** issue 5: base info, blood pressure charts, the medicine picker, drug details, a picture */
@RunWith(RobolectricTestRunner.class)
public class PatientDataScreensTest {

    /**
     * Application context used for the stored login and for tasks run directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    /**
     * Runs everything queued on the main looper, including answers that tasks post back.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void baseInfoShowsThePatientsFields() {
        // The patient record is fetched from the server and passed in the "patient" extra, which
        // the info screen reads its fields from.
        Intent intent = new Intent().putExtra("patient", run(new GetPatientInfoTask(context, 1)).getPatientInfo());
        Activity a = Robolectric.buildActivity(PatientBaseInfoActivity.class, intent).setup().get();
        // Reading all six fields into one array and comparing its string form checks them in a
        // single assertion and shows every mismatch together.
        String[] shown = new String[6];
        int[] ids = { R.id.tv_name, R.id.tv_height, R.id.tv_weight, R.id.tv_age, R.id.tv_history, R.id.tv_sex };
        for (int i = 0; i < ids.length; i++) shown[i] = ((TextView) a.findViewById(ids[i])).getText().toString();
        assertEquals("[张伟, 172, 80, 62, 有, 男]", java.util.Arrays.toString(shown));
    }

    @Test
    public void dataShowDrawsTheWeeksReadings_andFetchesARangeChosenInTheDialog() {
        DataShowActivity a = Robolectric.buildActivity(DataShowActivity.class, new Intent().putExtra("patientid", 1)).setup().get();
        // Idling delivers the first readings and the charts built from them.
        idle();
        // the seed's readings of patient 1 lie 0.5 to 9.5 days back: the last 7 days hold 5
        assertEquals(5, a.pressInfos.size());
        // Each chart container must hold its diagram view as its first child.
        assertTrue(((LinearLayout) a.findViewById(R.id.ll_chart_press)).getChildAt(0) instanceof BloodPressureDiagram);
        assertTrue(((LinearLayout) a.findViewById(R.id.ll_chart_rate)).getChildAt(0) instanceof HeartRateDiagram);
        View root = a.getWindow().getDecorView();
        // The whole window is drawn into a bitmap so both charts run their drawing with real
        // readings; the test fails only if drawing throws.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));

        // Tapping select starts the date dialog. Robolectric only records the start, so the dialog
        // is built from the recorded intent.
        a.findViewById(R.id.tv_select).performClick();
        Intent request = shadowOf(a).getNextStartedActivity();
        Activity dialog = Robolectric.buildActivity(com.belvetia.doctor.util.DataShowSelectTimeDialogActivity.class, request).setup().get();
        Calendar from = Calendar.getInstance();
        // The range runs from ten days back to today, wider than the default week.
        from.add(Calendar.DAY_OF_MONTH, -10);
        Calendar to = Calendar.getInstance();
        ((DatePicker) dialog.findViewById(R.id.dp_from)).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        ((DatePicker) dialog.findViewById(R.id.dp_to)).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
        // The dialog hands back the start of the chosen day, formatted as date plus "00:00:00".
        assertEquals(day + " 00:00:00", result.getStringExtra("from"));

        // Handing the dialog's result back to the data screen makes it fetch the chosen range.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        // The range starts at midnight ten days back and takes in one more seeded reading than the
        // last seven days, so 5 becomes 6.
        assertEquals(6, a.pressInfos.size());
        // The status text shows only the date part of the start.
        assertEquals(day, ((TextView) a.findViewById(R.id.tv_show_status1)).getText().toString());
    }

    @Test
    public void chartsMadeWithoutReadingsDrawTheirBareAxis() {
        // Both charts are built with no readings. They are measured and laid out at a fixed size
        // because drawing uses the view's width and height. The test passes if drawing throws
        // nothing.
        for (View chart : new View[] {new BloodPressureDiagram(context), new HeartRateDiagram(context)}) {
            chart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            chart.layout(0, 0, 480, 300);
            chart.draw(new Canvas(Bitmap.createBitmap(480, 300, Bitmap.Config.ARGB_8888)));
        }
    }

    private static List<SortModel> rows(ListView list) {
        List<SortModel> rows = new ArrayList<SortModel>();
        // Reads adapter items rather than child views, so rows that are not laid out are included
        // too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add((SortModel) list.getAdapter().getItem(i));
        return rows;
    }

    /** starts the picker and checks the row of 酒石酸美托洛尔片 (medicine 5) */
    private Activity pickerWithMetoprololChecked(Intent intent) {
        Activity a = Robolectric.buildActivity(CollectMedicineActivity.class, intent).setup().get();
        idle();
        ListView list = (ListView) a.findViewById(R.id.country_lvcountry);
        List<String> shown = new ArrayList<String>();
        // Each row is keyed by its sort letter followed by its name, so both the section and the
        // order are checked.
        for (SortModel m : rows(list)) shown.add(m.getSortLetters() + m.getName());
        // the seed's 1, 3, 5 (other tests may collect more): jiu... under J before the two under X
        int j = shown.indexOf("J酒石酸美托洛尔片");
        // The slice from j must be exactly these three rows; the full list is the failure message.
        assertEquals(shown.toString(), "[J酒石酸美托洛尔片, X硝苯地平控释片, X缬沙坦胶囊]", shown.subList(j, j + 3).toString());
        // populateItems creates the child views, and the child index is taken to equal the adapter
        // position j.
        shadowOf(list).populateItems();
        list.getChildAt(j).findViewById(R.id.iv_check).performClick();
        return a;
    }

    @Test
    public void pickerSelectingMedicinesReturnsTheCheckedNames() {
        Activity a = pickerWithMetoprololChecked(new Intent().putExtra("method", "selectmedicine"));
        a.findViewById(R.id.tv_addmed).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Picked names come back each followed by a space, so one name gives the name plus a
        // trailing space.
        assertEquals("酒石酸美托洛尔片 ", shadowOf(a).getResultIntent().getStringExtra("medicine"));
    }

    @Test
    public void pickerAddsTheCheckedMedicinesToThePrescription() {
        // In this mode the picker gets prescription 1 in its intent and sends the checked
        // medicines to the server.
        Intent intent = new Intent().putExtra("method", "addprescriptionmedicine").putExtra("prescription", new Prescription(1, "轻度高血压", 0));
        Activity a = pickerWithMetoprololChecked(intent);
        a.findViewById(R.id.tv_addmed).performClick();
        // Idling delivers the add call's answer and its toast.
        idle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<Integer> ids = new ArrayList<Integer>();
        for (Medicine m : run(new GetPrescriptionMedicineTask(context, 1)).getMedicineList()) ids.add(m.medicine_id);
        // Listing the prescription's medicines straight from the server proves medicine 5 was
        // stored; the id list is the failure message.
        assertTrue(ids.toString(), ids.contains(5));
        run(new OperatePrescriptionMedicineTask(context, 1, Collections.singletonList(5), 2)); // the seed as other tests expect it
    }

    @Test
    public void pickerRowOpensTheDrugsDetails() {
        Activity a = Robolectric.buildActivity(CollectMedicineActivity.class, new Intent().putExtra("method", "selectmedicine")).setup().get();
        idle();
        ListView list = (ListView) a.findViewById(R.id.country_lvcountry);
        // The item at position 1 is clicked, and its link must be the one passed on to the details
        // screen.
        shadowOf(list).performItemClick(1);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(rows(list).get(1).getLink_url(), details.getStringExtra("link_url"));
        Activity d = Robolectric.buildActivity(DrugDetailsActivity.class, details).setup().get();
        // The details screen loads the link from its intent into its web view.
        assertEquals(details.getStringExtra("link_url"), shadowOf((WebView) d.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void singleImageShowsTheServersPicture_andATapCloses() throws Exception {
        // The picture's URL is built by swapping the app path in the server URL for the server's
        // files path.
        String url = TestServer.server.url().replace("/BloodPressDoctor", "/files/report.png");
        Activity a = Robolectric.buildActivity(SingleImageActivity.class, new Intent().putExtra("url", url)).setup().get();
        ImageView photo = (ImageView) a.findViewById(R.id.iv_photo);
        // The picture loads off the main thread, so the loop sleeps 50 ms and idles up to 100
        // times, about five seconds, until a drawable appears.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(photo.getDrawable());
        // The width of 64 shows that the drawable is the served picture.
        assertEquals(64, photo.getDrawable().getIntrinsicWidth());
        assertTrue(!a.isFinishing());

        long t = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        // A down and an up 50 ms apart at the picture's centre make one tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Waiting past the double-tap timeout lets the tap count as a single tap rather than the
        // first half of a double tap, and a single tap closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        assertTrue(a.isFinishing());
    }
}
