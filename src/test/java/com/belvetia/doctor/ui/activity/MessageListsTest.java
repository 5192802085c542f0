/*
 * Runs three message screens against the test server: the message box, the request list and the
 * system-message list. Each test opens a screen with open, which drains the main looper so the
 * first load arrives and then lays the list out tall enough for every row to get a child view.
 * contents reads one text view from each data row. serverContents asks the server directly for the
 * same list type, so the drawn rows can be compared with the server's list in order. The
 * message-box test also taps a request's agree button and then checks the row, the toast and the
 * server's patient list.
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
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.rpc.Message;
import com.belvetia.doctor.rpc.PatientInfo;
import com.belvetia.doctor.task.GetMessageListTask;
import com.belvetia.doctor.task.GetPatientListTask;
import com.belvetia.doctor.ui.activity.patient.ApplyListActivity;
import com.belvetia.doctor.ui.activity.patient.SysmesListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** the message box, the patients' requests and the system messages of the seeded doctor */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    /**
     * Application context shared by the stored login and by every task built directly in these
     * tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Before each test the server is started and the seeded doctor's login is stored, so both
     * screens and direct tasks act as that doctor.
     */
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    /** starts the screen, lets its first load arrive and returns the list's rows as drawn */
    private static ListView open(Class<? extends Activity> screen, int listId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Idling runs the callbacks posted to the main looper, which deliver the screen's first
        // load; before this the adapter may still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        // The exact 4000 px height is meant to make every row visible, so each one gets a child
        // view; rows outside the laid-out area would have none and getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private List<String> contents(ListView list, int textId) {
        List<String> l = new ArrayList<>();
        // Child index matches adapter position only because layout starts at position 0 with all
        // rows on screen. The bounds skip header and footer positions, so only data rows are read.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++)
            l.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return l;
    }

    private List<String> serverContents(int type) {
        // The type picks which list the server returns; the tests below pair 3 with the message
        // box, 2 with the request list and 1 with the system list.
        GetMessageListTask task = new GetMessageListTask(context);
        task.setType(type);
        List<String> l = new ArrayList<>();
        // The server's order is kept, so the equality checks below also compare row order.
        for (Message m : run(task).getrList()) l.add(m.content);
        return l;
    }

    @Test
    public void messageBoxListsTheMessagesAndAgreeingAddsThePatient() {
        ListView list = open(MesBoxActivity.class, R.id.iv_applymeslist);
        List<String> shown = contents(list, R.id.tv_mescontent);
        assertEquals(serverContents(3), shown);

        // agree to 黄敏's request (the stub server's own tests answer another one)
        int row = list.getHeaderViewsCount() + shown.indexOf("黄敏申请成为您的私人病人");
        // The item is read before the click so its patient_id can be looked up in the server's
        // patient list afterwards.
        Message request = (Message) list.getItemAtPosition(row);
        assertEquals(View.VISIBLE, list.getChildAt(row).findViewById(R.id.bt_agree).getVisibility());
        list.getChildAt(row).findViewById(R.id.bt_agree).performClick();
        // Idling delivers the agree call's answer. The second layout rebinds the row so its new
        // button state can be read.
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 480, 4000);

        View agreed = list.getChildAt(row);
        assertEquals(View.GONE, agreed.findViewById(R.id.bt_agree).getVisibility());
        assertEquals(View.VISIBLE, agreed.findViewById(R.id.tv_alreadyadd).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("已成为您的病人"));
        // The first page of patients is fetched straight from the server, apart from the screen,
        // to show that the agreed request really added the patient.
        GetPatientListTask patients = new GetPatientListTask(context);
        patients.setmPage(1);
        List<Integer> ids = new ArrayList<>();
        for (PatientInfo p : run(patients).getRlist()) ids.add(p.patienid);
        assertTrue(ids.contains(request.patient_id));
    }

    @Test
    public void applyListShowsOnlyTheRequests() {
        ListView list = open(ApplyListActivity.class, R.id.iv_applymeslist);
        List<String> shown = contents(list, R.id.tv_mescontent);
        // With type 2 the server returns only requests, and the screen must show exactly those
        // rows in the same order.
        assertEquals(serverContents(2), shown);
        assertTrue(shown.contains("李娜申请成为您的私人病人"));
        // an answered request shows "added" instead of the button
        View answered = list.getChildAt(list.getHeaderViewsCount() + shown.indexOf("李娜申请成为您的私人病人"));
        assertEquals(View.GONE, answered.findViewById(R.id.bt_agree).getVisibility());
        assertEquals(View.VISIBLE, answered.findViewById(R.id.tv_alreadyadd).getVisibility());
    }

    @Test
    public void systemMessageListShowsTheSystemMessages() {
        // The system list uses its own list id and a different text view for the row content.
        ListView list = open(SysmesListActivity.class, R.id.iv_sysmeslist);
        List<String> shown = contents(list, R.id.tv_sysmesdesc);
        // The seed holds two system messages, so the count is checked before the content
        // comparison.
        assertEquals(2, shown.size());
        assertEquals(serverContents(1), shown);
        // The first data row's time view must be filled in.
        assertNotNull(((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_sysmestime)).getText());
    }
}
