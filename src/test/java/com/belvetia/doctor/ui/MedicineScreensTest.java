/*
 * Drives the drug search, medicine collection and prescription screens against the test server.
 * setUp gives each test a newly registered doctor whose login result is stored where the screens
 * read it. The helpers reach into ListView adapters: clickInRow clicks a child of a freshly built
 * row, clickFooter finds the load-more footer, and pullDown sends a synthetic drag. After each
 * screen action the test checks the adapter, and sometimes it also runs the matching task to see
 * what the server holds. clickFooter and pullDown idle the main looper so replies land before the
 * assertions.
 */
package com.belvetia.doctor.ui;

import static com.belvetia.doctor.TestServer.run;
import static com.belvetia.doctor.ui.AccountScreensTest.click;
import static com.belvetia.doctor.ui.AccountScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.Prescription;
import com.belvetia.doctor.task.CollectMedicineTask;
import com.belvetia.doctor.task.GetPrescriptionMedicineTask;
import com.belvetia.doctor.task.GetPrescriptionTask;
import com.belvetia.doctor.task.LoginTask;
import com.belvetia.doctor.task.OperatePrescriptionTask;
import com.belvetia.doctor.ui.activity.CollectMedicineActivity;
import com.belvetia.doctor.ui.activity.DelPrescriptionsActivity;
import com.belvetia.doctor.ui.activity.DelPrescriptionsMedicineActivity;
import com.belvetia.doctor.ui.activity.DrugDetailsActivity;
import com.belvetia.doctor.ui.activity.DrugSearchActivity;
import com.belvetia.doctor.ui.activity.EditPrescriptionActivity;
import com.belvetia.doctor.ui.activity.PrescriptionsActivity;
import com.belvetia.doctor.view.sortlistview.SideBar;
import com.belvetia.doctor.view.sortlistview.SortModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** each test works as a newly registered doctor, logged in as LoginActivity leaves it */
@RunWith(RobolectricTestRunner.class)
public class MedicineScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        // A new doctor starts with no collected medicines and no prescriptions. The zero and one
        // counts asserted below depend on that.
        String phone = TestServer.register(context, "pw1234");
        // Screens read the doctor from GlobalValueManager under DOCTOR_INFO, so the login result
        // must be stored there before any activity is built.
        GlobalValueManager.getInstance(context).setDoctorInfo(context, "DOCTOR_INFO",
                run(new LoginTask(context, phone, "pw1234")).getLoginResult());
    }

    /** clicks the view with the id in the adapter's row */
    static void clickInRow(ListView lv, int position, int id) {
        // getView with a null convertView builds a new row that is not attached to the list. The
        // click runs whatever listener the adapter gave that row's child, and later rows built by
        // getView show any change it made to the adapter's data.
        lv.getAdapter().getView(position, null, lv).findViewById(id).performClick();
    }

    static ListView searchList(Activity a) {
        // PullToRefreshListView wraps an inner ListView, and its adapter is the
        // HeaderViewListAdapter that the tests below unwrap.
        return ((PullToRefreshListView) a.findViewById(R.id.search_drug_lv)).getRefreshableView();
    }

    /** taps "load more", the last view that takes a tap, and delivers the page */
    public static void clickFooter(ListView lv) {
        // Starts at the last position, which includes headers and footers, and walks back past
        // views with no click listener until it reaches the footer that loads more.
        int i = lv.getAdapter().getCount() - 1;
        while (!lv.getAdapter().getView(i, null, lv).hasOnClickListeners()) i--;
        lv.getAdapter().getView(i, null, lv).performClick();
        // Delivers the next page, which the footer's request posts back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchListsTheMatches_theFooterAppendsTheNextPage_andAPullSearchesAgain() {
        Activity a = Robolectric.buildActivity(DrugSearchActivity.class).setup().get();
        type(a, R.id.search_et, "片");
        click(a, R.id.search);
        ListView lv = searchList(a);
        // The wrapped adapter counts only the matches, without headers or footers. The first page
        // holds 10.
        assertEquals(10, ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount());

        clickFooter(lv);
        // The second page adds one match, so 11 are listed.
        assertEquals(11, ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount());
        // ListView positions include header rows, unlike the wrapped adapter's indices, so
        // position 11 is expected to hold the match the second page added.
        assertEquals("阿司匹林肠溶片", ((Medicine) lv.getItemAtPosition(11)).name);

        // Position 1, the first match after the header, opens DrugDetailsActivity with that drug's
        // page in link_url.
        lv.performItemClick(null, 1, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("link_url").endsWith("/drug/1.html"));

        PullToRefreshListView pull = a.findViewById(R.id.search_drug_lv);
        // A pull runs the search again from the first page, so the list drops back to 10 matches
        // and the refreshing state must be cleared.
        pullDown(pull);
        assertEquals(10, ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aSearchWithNoMatchEmptiesTheListAndPagesKeepOneFooter() {
        Activity a = Robolectric.buildActivity(DrugSearchActivity.class).setup().get();
        type(a, R.id.search_et, "片");
        click(a, R.id.search);
        ListView lv = searchList(a);
        // Loading another page must not stack a second footer view on the list.
        int footers = ((HeaderViewListAdapter) lv.getAdapter()).getFootersCount();
        clickFooter(lv);
        assertEquals(footers, ((HeaderViewListAdapter) lv.getAdapter()).getFootersCount());

        type(a, R.id.search_et, "青霉素");
        click(a, R.id.search);
        // A query with no matches must empty the wrapped adapter rather than keep the earlier
        // results.
        assertEquals(0, ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount());
        // the list view was told, so its count and layout follow the adapter
        assertEquals(lv.getAdapter().getCount(), lv.getCount());
    }

    /** drags the list down past its header and lets go, as a user pulls to refresh */
    static void pullDown(View v) {
        // All events share t as their down and event time. The drag starts at y 10, moves in steps
        // of 50 from 60 to 960, 19 moves in all, and is released at 1000.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1000; y += 50) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Delivers the search that the pull starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void medicineDeletionAndThePickerStayUsableWhenTheirListFailsToLoad() {
        // a prescription the server no longer holds
        Activity del = Robolectric.buildActivity(DelPrescriptionsMedicineActivity.class,
                new Intent().putExtra("prescription", new Prescription(9999, "降压方", 0))).setup().get();
        // Loading the missing prescription fails with a toast. The screen must still accept
        // select-all and delete, and the delete then reports failure.
        assertEquals("没有这个处方", ShadowToast.getTextOfLatestToast());
        click(del, R.id.tv_selall);
        click(del, R.id.tv_del);
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());

        // After loseLogin the picker's collected list is expected to fail to load, leaving it
        // empty.
        TestServer.loseLogin(context);
        Activity picker = Robolectric.buildActivity(CollectMedicineActivity.class,
                new Intent().putExtra("method", "selectmedicine")).setup().get();
        SideBar bar = picker.findViewById(R.id.sidrbar);
        long t = SystemClock.uptimeMillis();
        // Touches halfway down the letter bar while nothing is listed, and the picker must carry
        // on.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 2f, 0));
        click(picker, R.id.tv_addmed);
        assertTrue(picker.isFinishing());
        // With nothing checked, the picker finishes with an empty string, not null, under
        // "medicine".
        assertEquals("", shadowOf(picker).getResultIntent().getStringExtra("medicine"));
    }

    @Test
    public void collectedMedicineIsMarkedAndComesBackInTheCollectedList() {
        Activity a = Robolectric.buildActivity(DrugSearchActivity.class).setup().get();
        type(a, R.id.search_et, "沙坦");
        click(a, R.id.search);
        ListView lv = searchList(a);
        // Row 1 is the first match after the header. Its add button sends the collect request, and
        // the idle delivers the reply.
        clickInRow(lv, 1, R.id.bt_add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A newly built row 1 must show alreadyadd, so the adapter's data records the collection,
        // not only the clicked button.
        Button added = lv.getAdapter().getView(1, null, lv).findViewById(R.id.bt_add);
        assertEquals(a.getString(R.string.alreadyadd), added.getText().toString());

        Activity picker = Robolectric.buildActivity(CollectMedicineActivity.class,
                new Intent().putExtra("method", "selectmedicine")).setup().get();
        ListView collected = picker.findViewById(R.id.country_lvcountry);
        // The picker lists exactly the one medicine just collected.
        assertEquals(1, collected.getAdapter().getCount());
        assertEquals("缬沙坦胶囊", ((SortModel) collected.getAdapter().getItem(0)).getName());
    }

    @Test
    public void newPrescriptionAppearsInTheList() {
        Activity a = Robolectric.buildActivity(PrescriptionsActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_prescriptions);
        // The new doctor has no prescriptions. Confirming the name dialog with an empty name is
        // refused with a toast.
        assertEquals(0, lv.getAdapter().getCount());
        a.findViewById(R.id.rl_addprescriptions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals("新建处方名称不能为空", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_addprescriptions).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.remark_et)).setText("头痛方");
        name.findViewById(R.id.sure_btn).performClick();
        // Delivers the add request's reply, after which the list holds the new prescription.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lv.getAdapter().getCount());

        // This list has no header, so position 0 is the new prescription. Its intent carries it
        // under "prescription".
        lv.performItemClick(null, 0, 0);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditPrescriptionActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("头痛方", ((Prescription) edit.getSerializableExtra("prescription")).name);
    }

    @Test
    public void medicinesAddedAndRemovedAreWhatTheServerHolds() {
        // Two medicines are collected and one prescription is created directly through tasks. That
        // gives the picker two rows and makes the prescription fetched next the one to edit.
        run(new CollectMedicineTask(context, 3, 1));
        run(new CollectMedicineTask(context, 7, 1));
        run(new OperatePrescriptionTask(context, "降压方", null, 1));
        Prescription p = run(new GetPrescriptionTask(context)).getMList().get(0);
        ActivityController<EditPrescriptionActivity> edit = Robolectric.buildActivity(EditPrescriptionActivity.class,
                new Intent(context, EditPrescriptionActivity.class).putExtra("prescription", p)).setup();
        Activity e = edit.get();
        ListView lv = e.findViewById(R.id.lv_prescriptionmedicine);
        assertEquals(0, lv.getAdapter().getCount());

        e.findViewById(R.id.rl_addprescriptionmedicine).performClick();
        // The intent that the add button started is given to the picker, so it opens with the
        // extras the edit screen chose.
        Activity picker = Robolectric.buildActivity(CollectMedicineActivity.class, shadowOf(e).getNextStartedActivity()).setup().get();
        ListView picks = picker.findViewById(R.id.country_lvcountry);
        clickInRow(picks, 0, R.id.iv_check);
        clickInRow(picks, 1, R.id.iv_check);
        click(picker, R.id.tv_addmed);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The edit screen is cycled through pause and resume and then idled, so it fetches the
        // prescription's medicines again and shows the two just added.
        edit.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lv.getAdapter().getCount());

        click(e, R.id.tv_editprescriptionmedicine);
        Activity del = Robolectric.buildActivity(DelPrescriptionsMedicineActivity.class, shadowOf(e).getNextStartedActivity()).setup().get();
        // Checks the first medicine on the deletion screen, and the delete removes only that one.
        clickInRow((ListView) del.findViewById(R.id.lv_prescriptions), 0, R.id.iv_add);
        click(del, R.id.tv_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        edit.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // What the server holds, one medicine, must match the single row the edit screen shows
        // after its reload.
        List<Medicine> held = run(new GetPrescriptionMedicineTask(context, p.prescription_id)).getMedicineList();
        assertEquals(1, held.size());
        assertEquals(held.get(0).name, ((Medicine) lv.getAdapter().getItem(0)).name);
        assertEquals(1, lv.getAdapter().getCount());
    }

    @Test
    public void deletingCheckedPrescriptionsRemovesThem() {
        // Three prescriptions are created, and rows 0 and 2 are checked below. Only the middle
        // one, created second, must be left.
        for (String name : new String[] {"一号方", "二号方", "三号方"})
            run(new OperatePrescriptionTask(context, name, null, 1));
        Activity a = Robolectric.buildActivity(DelPrescriptionsActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_prescriptions);
        assertEquals(3, lv.getAdapter().getCount());
        clickInRow(lv, 0, R.id.iv_add);
        clickInRow(lv, 2, R.id.iv_add);
        click(a, R.id.tv_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        List<Prescription> left = run(new GetPrescriptionTask(context)).getMList();
        assertEquals(1, left.size());
        assertEquals("二号方", left.get(0).name);
    }
}
