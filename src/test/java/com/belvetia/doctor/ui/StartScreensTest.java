/*
 * Checks the login screen, the tab host and the home, settings, medicine and personal screens.
 * Each test builds one activity with Robolectric and presses views through
 * AccountScreensTest.click, so replies are delivered before checking. It then looks at started
 * intents, toasts, dialogs, drawables or text colours.
 */
package com.belvetia.doctor.ui;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.ui.AccountScreensTest.click;
import static com.belvetia.doctor.ui.AccountScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.ui.activity.BaseDoctorActivity;
import com.belvetia.doctor.ui.activity.DrugSearchActivity;
import com.belvetia.doctor.ui.activity.HomeActivity;
import com.belvetia.doctor.ui.activity.MedicineActivity;
import com.belvetia.doctor.ui.activity.PersonalActivity;
import com.belvetia.doctor.ui.activity.PrescriptionsActivity;
import com.belvetia.doctor.ui.activity.SettingActivity;
import com.belvetia.doctor.ui.activity.WalletActivity;
import com.belvetia.doctor.ui.activity.account.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Robolectric's application object, where GlobalValueManager and ProfileManager keep their
     * state.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // No login is stored here. Tests register or call storeLogin when they need an account.
        TestServer.start();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start. It
     * returns null when nothing was started, which makes this throw NullPointerException.
     */
    private static String nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginStoresTheDoctorAndOpensTheTabs() {
        String phone = TestServer.register(context, "pw1234");
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone just registered must already fill the login field, so pressing login works
        // without typing anything.
        assertEquals(phone, ((TextView) a.findViewById(R.id.et_tel)).getText().toString());
        click(a, R.id.login);
        // A successful login stores the doctor under DOCTOR_INFO, the same key
        // MedicineScreensTest's setUp fills by hand.
        DoctorInfo info = GlobalValueManager.getInstance(context).getUserInfo(context, "DOCTOR_INFO");
        assertNotNull(info);
        assertEquals(BaseDoctorActivity.class.getName(), nextStarted(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginMistakesGiveTheirToasts() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_tel, PHONE);
        // A wrong password gets the account_login_error toast.
        type(a, R.id.et_pwd, PASSWORD + "x");
        click(a, R.id.login);
        assertEquals(a.getString(R.string.account_login_error), ShadowToast.getTextOfLatestToast());
        // A phone field holding only a space is treated as empty and gets the telnotnull toast.
        type(a, R.id.et_tel, " ");
        click(a, R.id.login);
        assertEquals(a.getString(R.string.telnotnull), ShadowToast.getTextOfLatestToast());
        // Neither failed attempt may start another screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void eachBottomEntryHighlightsItself() {
        Activity a = Robolectric.buildActivity(BaseDoctorActivity.class).setup().get();
        // entries and labels are parallel arrays, so entry i belongs to label i. After clicking
        // entry i, label i must show menu_label_1 and the other three menu_label_2.
        int[] entries = {R.id.homemodal, R.id.medicinemodal, R.id.patientmodal, R.id.personalmodal};
        int[] labels = {R.id.tv_home, R.id.tv_medicine, R.id.tv_patient, R.id.tv_personal};
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            for (int j = 0; j < labels.length; j++) {
                int color = context.getColor(i == j ? R.color.menu_label_1 : R.color.menu_label_2);
                assertEquals(color, ((TextView) a.findViewById(labels[j])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void homeStatusTurnsOnlineWhenTheServerAccepts() {
        TestServer.register(context, "pw1234");
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageView status = a.findViewById(R.id.iv_status);
        // The first tap goes online once the server accepts, and the second goes back offline.
        // getCreatedFromResId tells which drawable resource is shown.
        click(a, R.id.iv_status);
        assertEquals(R.drawable.online, shadowOf(status.getDrawable()).getCreatedFromResId());
        click(a, R.id.iv_status);
        assertEquals(R.drawable.offline, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logOutReturnsToLogin() {
        TestServer.register(context, "pw1234");
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out opens the login screen, finishes settings and clears the stored username to
        // an empty string.
        click(a, R.id.userlogout);
        assertEquals(LoginActivity.class.getName(), nextStarted(a));
        assertTrue(a.isFinishing());
        assertEquals("", ProfileManager.getInstance().getUsername(context));
    }

    @Test
    public void updateCheckAsksOnlyWhenTheServerHoldsANewerVersion() throws Exception {
        TestServer.storeLogin(context, PHONE, PASSWORD);
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With the version the app is built with, the check shows the dialog_check_update dialog.
        click(a, R.id.rl_checkupdate);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.dialog_check_update), shadowOf(dialog).getMessage());

        // Setting the installed versionName to "1.2" makes the next check answer that the app is
        // current, which the test expects the server to accept as its latest version.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.2";
        click(a, R.id.rl_checkupdate);
        assertEquals("已经是最新版本~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsOpenTheirScreens() {
        Activity medicine = Robolectric.buildActivity(MedicineActivity.class).setup().get();
        click(medicine, R.id.rl_drug_search);
        // Each nextStarted call consumes the start made by the click just before it, so the second
        // check sees only the second screen.
        assertEquals(DrugSearchActivity.class.getName(), nextStarted(medicine));
        click(medicine, R.id.rl_prescriptions);
        assertEquals(PrescriptionsActivity.class.getName(), nextStarted(medicine));

        Activity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal, R.id.rl_wallet);
        assertEquals(WalletActivity.class.getName(), nextStarted(personal));
        click(personal, R.id.rl_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted(personal));
    }
}
