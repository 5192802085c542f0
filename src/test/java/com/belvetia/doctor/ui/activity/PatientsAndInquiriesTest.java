/*
 * Checks the patient list, removing a patient, the inquiry list and the chat screen against the
 * test server. The patient-list tests read adapter items, stopping one short of the count because
 * the last position is the load-more footer. One test drops the stored login partway so loads
 * fail, then checks that the screens recover. The chat helper stores the doctor's login result,
 * finds ask 3 on the server, opens its chat and waits for the first poll to fill the list.
 * lastAfterPoll then forces one more poll and reads the newest record. Each chat test pauses its
 * controller at the end.
 */
package com.belvetia.doctor.ui.activity;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.run;
import static com.belvetia.doctor.ui.MedicineScreensTest.clickFooter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.AskInfo;
import com.belvetia.doctor.rpc.ChatInfo;
import com.belvetia.doctor.rpc.PatientInfo;
import com.belvetia.doctor.task.GetAskDoctorListTask;
import com.belvetia.doctor.task.GetPatientInfoTask;
import com.belvetia.doctor.task.GetPatientListTask;
import com.belvetia.doctor.task.LoginTask;
import com.belvetia.doctor.ui.activity.chat.ChatDetailActivity;
import com.belvetia.doctor.ui.activity.chat.SingleImageActivity;
import com.belvetia.doctor.ui.activity.patient.DataShowActivity;
import com.belvetia.doctor.view.sortlistview.SideBar;
import com.belvetia.doctor.view.sortlistview.SortModel;
import com.belvetia.doctor.view.sortlistview.SortPatientModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/** issue 6: the patient list, patient info, the inquiry list and the chat */
@RunWith(RobolectricTestRunner.class)
public class PatientsAndInquiriesTest {

    /**
     * Application context used for the stored login, the global doctor store and tasks run
     * directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each test starts with the server running and the seeded doctor's login stored; some tests
     * change the login partway and put it back.
     */
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    /**
     * Runs the work queued on the main looper, including answers that tasks post back.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void patientListIsSortedByPinyin_sideBarJumps_rowOpensPatientInfo() {
        Activity a = Robolectric.buildActivity(PatientActivity.class).setup().get();
        idle();
        ListView list = (ListView) a.findViewById(R.id.country_lvcountry);
        List<String> rows = new ArrayList<String>();
        // The last adapter position is the footer, not a patient, so the loop stops one short of
        // the count.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            SortPatientModel m = (SortPatientModel) list.getAdapter().getItem(i);
            rows.add(m.getSortLetters() + m.getName());
        }
        // Rows are grouped by the sort letter of each name and those groups come in alphabetical
        // order; the whole list is the failure message.
        assertTrue(rows.toString(), rows.indexOf("C陈静") < rows.indexOf("L李娜") && rows.indexOf("L李娜") < rows.indexOf("Z张伟"));
        // A name that does not start with a letter falls under '#', which sorts after all letters.
        assertEquals("#8号床孙红", rows.get(rows.size() - 1));

        // Scrolling to the end leaves the first visible position past the L row, so the side-bar
        // jump below has to move the list back.
        list.setSelection(rows.size());
        idle();
        assertTrue(list.getFirstVisiblePosition() > rows.indexOf("L李娜"));
        SideBar bar = (SideBar) a.findViewById(R.id.sidrbar);
        long t = SystemClock.uptimeMillis();
        // With the bar's height split into 27 equal sections, a touch at 11.5/27 of the height
        // hits the middle of the section at index 11, which the assertion below expects to be L.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 11.5f / 27, 0));
        idle();
        assertEquals("L", ((TextView) a.findViewById(R.id.dialog)).getText().toString());
        // The jump puts the first row of that letter at the top of the list.
        assertEquals(rows.indexOf("L李娜"), list.getFirstVisiblePosition());

        // Clicking a row starts the info screen with the patient object and the mode "showinfo".
        shadowOf(list).performItemClick(rows.indexOf("Z张伟"));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals("张伟", ((PatientInfo) info.getSerializableExtra("patient")).getPet_name());
        assertEquals("showinfo", info.getStringExtra("mode"));
    }

    @Test
    public void patientListLoadMoreKeepsTheRowsItHas() {
        Activity a = Robolectric.buildActivity(PatientActivity.class).setup().get();
        idle();
        ListView list = (ListView) a.findViewById(R.id.country_lvcountry);
        // The count includes the footer as its last position.
        int rows = list.getAdapter().getCount();
        // the footer, the list's last view, asks for page 2, which the seeded doctor doesn't fill
        list.getAdapter().getView(rows - 1, null, list).performClick();
        idle();
        // Page 2 brings nothing, and the rows already there must stay, so the count is unchanged.
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void afterAFailedLoadTheSideBarStays_andLoadMoreAsksForTheFailedPageAgain() {
        // With the login dropped the patient list's load fails. The side-bar touch afterwards must
        // not throw even though nothing was loaded.
        TestServer.loseLogin(context);
        Activity patients = Robolectric.buildActivity(PatientActivity.class).setup().get();
        idle();
        SideBar bar = (SideBar) patients.findViewById(R.id.sidrbar);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 2f, 0));

        // The login is restored so the inquiry list's first page loads.
        TestServer.storeLogin(context, PHONE, PASSWORD);
        Activity a = Robolectric.buildActivity(InquiryActivity.class).setup().get();
        idle();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.iv_inquirylist)).getRefreshableView();
        // Without a login the footer click asks for page 2 and fails.
        TestServer.loseLogin(context);
        clickFooter(list);
        TestServer.storeLogin(context, PHONE, PASSWORD);
        // With the login back, the second footer click must ask for page 2 again, not go on to
        // page 3.
        clickFooter(list);
        // ReflectionHelpers reads the screen's private task field to see which page it last asked
        // for.
        assertEquals(2, ReflectionHelpers.<GetAskDoctorListTask>getField(a, "mGetAskDoctorListTask").getmPage());
    }

    @Test
    public void removingAPatientDropsItFromTheServersList() {
        // Patient 5 is fetched and shown in "showinfo" mode, which offers the remove button.
        PatientInfo patient = run(new GetPatientInfoTask(context, 5)).getPatientInfo();
        Intent intent = new Intent().putExtra("patient", patient).putExtra("mode", "showinfo");
        Activity a = Robolectric.buildActivity(PatientInfoActivity.class, intent).setup().get();
        a.findViewById(R.id.ll_remove_rela).performClick();
        // Idling delivers the remove call's answer, after which the screen finishes.
        idle();
        assertTrue(a.isFinishing());
        GetPatientListTask list = new GetPatientListTask(context);
        list.setmPage(1);
        // Every patient on the server's first page is checked; the patient's name is the failure
        // message.
        for (PatientInfo p : run(list).getRlist()) assertFalse(p.getPet_name(), p.patienid == 5);
    }

    @Test
    public void inquiryListShowsTheAsks_andARowOpensTheChat() {
        Activity a = Robolectric.buildActivity(InquiryActivity.class).setup().get();
        idle();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.iv_inquirylist)).getRefreshableView();
        // populateItems creates the row views. Views without a name view, such as header or
        // footer, are skipped by the null check below.
        shadowOf(list).populateItems();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_patient_name);
            if (name != null) names.add(name.getText().toString());
        }
        assertTrue(names.toString(), names.contains("张伟") && names.contains("王芳") && names.contains("Amy林"));

        // The item at position 1 is expected to be the first named row, so its ask must carry that
        // patient's name.
        shadowOf(list).performItemClick(1);
        AskInfo ask = (AskInfo) shadowOf(a).getNextStartedActivity().getSerializableExtra("askinfo");
        assertEquals(names.get(0), ask.pet_name);
    }

    /** the chat of Amy林 (ask 3), after its first poll */
    private ActivityController<ChatDetailActivity> chat() throws InterruptedException {
        // The login result is stored under DOCTOR_INFO before the chat opens, as the login screen
        // would store it.
        GlobalValueManager.getInstance(context).setDoctorInfo(context, "DOCTOR_INFO", run(new LoginTask(context, PHONE, PASSWORD)).getLoginResult());
        GetAskDoctorListTask asks = new GetAskDoctorListTask(context);
        asks.setmPage(1);
        AskInfo ask = null;
        // Ask 3 is picked from the server's first page; if it is missing, ask stays null.
        for (AskInfo i : run(asks).getRlist()) if (i.ask_id == 3) ask = i;
        ActivityController<ChatDetailActivity> c = Robolectric.buildActivity(ChatDetailActivity.class, new Intent().putExtra("askinfo", ask)).setup();
        // The first poll answers off the main thread, so the loop sleeps and idles up to 100
        // times, about five seconds, until records appear.
        for (int i = 0; i < 100 && records(c.get()).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        return c;
    }

    private static List<ChatInfo> records(Activity a) {
        // The adapter can be null before the first load; the loop's null check then gives an empty
        // list.
        Adapter ad = ((PullToRefreshListView) a.findViewById(R.id.lv_doctor_patient)).getRefreshableView().getAdapter();
        List<ChatInfo> l = new ArrayList<ChatInfo>();
        // Only ChatInfo items are kept, so any other item types in the adapter are left out.
        for (int i = 0; ad != null && i < ad.getCount(); i++) if (ad.getItem(i) instanceof ChatInfo) l.add((ChatInfo) ad.getItem(i));
        return l;
    }

    private static ChatInfo lastAfterPoll(ChatDetailActivity a) {
        idle();
        // Idling before refreshLv clears posted work so the poll starts from settled state. Idling
        // after it delivers the poll's answer.
        a.refreshLv(null);
        idle();
        List<ChatInfo> l = records(a);
        // The last record is taken to be the newest one.
        return l.get(l.size() - 1);
    }

    @Test
    public void chatSentTextComesBackOnTheNextPoll() throws Exception {
        ActivityController<ChatDetailActivity> c = chat();
        ChatDetailActivity a = c.get();
        ((EditText) a.findViewById(R.id.tv_patient_message)).setText("请带上血压记录来门诊");
        a.findViewById(R.id.ib_patient_message_send).performClick();
        idle();
        assertEquals("消息发送成功", ShadowToast.getTextOfLatestToast());
        // A successful send clears the input box.
        assertEquals("", ((EditText) a.findViewById(R.id.tv_patient_message)).getText().toString());
        ChatInfo last = lastAfterPoll(a);
        // The newest record after the poll is the sent text, with belong 0.
        assertEquals(0, last.belong);
        assertEquals("请带上血压记录来门诊", last.content);
        c.pause();
    }

    @Test
    public void chatEmptySendShowsTheAttachments_andAPickedMedicineIsSentAsText() throws Exception {
        ActivityController<ChatDetailActivity> c = chat();
        ChatDetailActivity a = c.get();
        // Sending with an empty input opens the attachment buttons instead of sending anything.
        a.findViewById(R.id.ib_patient_message_send).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_btn_container).getVisibility());
        // No toast at all, so nothing was sent and no error was shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_medicine).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(CollectMedicineActivity.class, pick).setup().get();
        idle();
        ListView list = (ListView) picker.findViewById(R.id.country_lvcountry);
        shadowOf(list).populateItems();
        // The picker's first row is checked and its names are returned. The chat gets the result
        // and sends it as text.
        list.getChildAt(0).findViewById(R.id.iv_check).performClick();
        picker.findViewById(R.id.tv_addmed).performClick();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        // The sent content is the first medicine's name plus the trailing space the picker adds.
        assertEquals(((SortModel) list.getAdapter().getItem(0)).getName() + " ", lastAfterPoll(a).content);
        c.pause();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatGalleryPictureIsSentAsAPicture_thatOpensFullScreen_andAFileThatIsNoPictureIsNot() throws Exception {
        ActivityController<ChatDetailActivity> c = chat();
        ChatDetailActivity a = c.get();
        // A text file handed back as the gallery pick is not a picture, so the screen must refuse
        // it with the cant_find_pictures toast.
        File notes = new File(context.getCacheDir(), "notes.txt");
        try (FileWriter out = new FileWriter(notes)) {
            out.write("血压记录");
        }
        a.findViewById(R.id.btn_picture).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        idle();
        assertEquals(a.getString(R.string.cant_find_pictures), ShadowToast.getTextOfLatestToast());

        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 8 by 8 PNG is written. The test's native graphics mode lets the screen decode
            // it as a true bitmap.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.btn_picture).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        ChatInfo last = lastAfterPoll(a);
        // The newest record after the poll has type 2, the value a picture record carries here.
        assertEquals(2, last.type);

        ListView list = ((PullToRefreshListView) a.findViewById(R.id.lv_doctor_patient)).getRefreshableView();
        shadowOf(list).populateItems();
        // The picture in the second-to-last child view is tapped, the row the test expects to be
        // the new picture record.
        list.getChildAt(list.getChildCount() - 2).findViewById(R.id.iv_content).performClick();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleImageActivity.class.getName(), full.getComponent().getClassName());
        // Full screen opens the record's large image URL.
        assertEquals(last.big_img, full.getStringExtra("url"));
        c.pause();
    }

    @Test
    public void chatOpensThePatientsInfoAndBloodPressure() throws Exception {
        ActivityController<ChatDetailActivity> c = chat();
        ChatDetailActivity a = c.get();
        a.findViewById(R.id.ib_bloodpressure_check).performClick();
        Intent data = shadowOf(a).getNextStartedActivity();
        assertEquals(DataShowActivity.class.getName(), data.getComponent().getClassName());
        // Ask 3 belongs to patient 6, and the blood-pressure button passes that id on.
        assertEquals(6, data.getIntExtra("patientid", 0));

        a.findViewById(R.id.ib_patient_info).performClick();
        // Posted work is run before the started intent is read.
        idle();
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals("Amy林", ((PatientInfo) info.getSerializableExtra("patient")).getPet_name());
        // Opened from the chat, the info screen gets the mode "inquiry" rather than "showinfo".
        assertEquals("inquiry", info.getStringExtra("mode"));
        c.pause();
    }
}
