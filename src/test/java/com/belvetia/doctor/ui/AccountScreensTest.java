/*
 * Drives the register, password, feedback and web-page screens through Robolectric. Each test
 * builds an activity, fills its fields with type, presses buttons with click, and then reads the
 * latest toast and whether the activity is finishing. Screens that change credentials end with a
 * LoginTask using the new password, as a last check of what the server holds. The type and click
 * helpers are package-level statics, and the other screen tests reuse them.
 */
package com.belvetia.doctor.ui;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.run;
import static com.belvetia.doctor.TestServer.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.belvetia.doctor.R;
import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.task.LoginTask;
import com.belvetia.doctor.ui.activity.LicenseActivity;
import com.belvetia.doctor.ui.activity.account.ChangeByPhoneNumberActivity;
import com.belvetia.doctor.ui.activity.account.ChangePwActivity;
import com.belvetia.doctor.ui.activity.account.RegisterActivity;
import com.belvetia.doctor.ui.activity.more.FeedBackActivity;
import com.belvetia.doctor.ui.activity.userinfo.HowToMakeMoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Robolectric's application object, shared with the tasks that each test runs directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // No login is stored here. Tests that need an account register one or call storeLogin
        // themselves.
        TestServer.start();
    }

    /**
     * Casts the found view to EditText, so an id that names another kind of view throws
     * ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** clicks the view and delivers what its task brings back */
    static void click(Activity a, int id) {
        // performClick runs the view's listener synchronously, including any request that listener
        // starts.
        a.findViewById(id).performClick();
        // Runs the messages queued on the main looper. Without this idle, replies posted back by
        // the screen's task would still be waiting, and the toast and finishing checks would see
        // the state from before the reply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithTheSentCode() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = TestServer.freshPhone();
        type(a, R.id.edt_tel, phone);
        click(a, R.id.getAuthCode);
        // Asking for a code must report the sent-code toast before registration is tried.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        type(a, R.id.edt_pwd, "pw1234");
        click(a, R.id.register);
        // Registering with the code field empty is refused with the codenotallow toast, and the
        // screen stays open.
        assertEquals(a.getString(R.string.codenotallow), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Reads back the code the server issued for this phone, so the second attempt is made with
        // the code that was really sent.
        type(a, R.id.edt_code, server.identifyingCode(phone));
        click(a, R.id.register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        run(new LoginTask(context, phone, "pw1234"));
    }

    @Test
    public void resetThePasswordByPhoneThenLogIn() {
        // Registration returns the new phone number, which the screen needs for the reset.
        String phone = TestServer.register(context, "old123");
        Activity a = Robolectric.buildActivity(ChangeByPhoneNumberActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_get_verification_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // the countdown's Timer thread outlives the test and would post to later tests' main looper
        ReflectionHelpers.<Timer>getField(a, "timer").cancel();

        type(a, R.id.et_verification_code, server.identifyingCode(phone));
        type(a, R.id.et_password, "new456");
        click(a, R.id.btn_register);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        run(new LoginTask(context, phone, "new456"));
    }

    @Test
    public void changeThePassword() {
        String phone = TestServer.register(context, "old123");
        Activity a = Robolectric.buildActivity(ChangePwActivity.class).setup().get();
        // A wrong old password, with the two new fields matching, must be refused by the server.
        type(a, R.id.et_oldpw, "bad123");
        type(a, R.id.et_pw, "new789");
        type(a, R.id.et_comfilmpw, "new789");
        click(a, R.id.tv_changepwfinish);
        assertEquals("原始密码错误", ShadowToast.getTextOfLatestToast());

        // Only the old password is retyped. Both new fields still hold "new789" from above.
        type(a, R.id.et_oldpw, "old123");
        click(a, R.id.tv_changepwfinish);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        run(new LoginTask(context, phone, "new789"));
    }

    @Test
    public void sendFeedback() {
        // Sending feedback goes out under a stored login, so the shared account is stored first.
        TestServer.storeLogin(context, PHONE, PASSWORD);
        Activity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(a, R.id.et_feedback, "希望能按日期筛选血压记录");
        click(a, R.id.tv_feedbackfinish);
        assertEquals(a.getString(R.string.feedbacksucc), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPagesAskTheirWebViewForThePage() {
        Activity a = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        WebView wv = a.findViewById(R.id.wv_law_content);
        // Robolectric's WebView shadow records loadUrl calls without fetching anything, so each
        // check covers only which page the screen asks for.
        assertEquals("http://203.0.113.10/BPDoctorRT/disclaimer/disclaimer.html", shadowOf(wv).getLastLoadedUrl());
        a = Robolectric.buildActivity(HowToMakeMoneyActivity.class).setup().get();
        wv = a.findViewById(R.id.wv_law_content);
        assertEquals("http://www.clinic-app.example/Instructions/doctor_income.html", shadowOf(wv).getLastLoadedUrl());
    }
}
