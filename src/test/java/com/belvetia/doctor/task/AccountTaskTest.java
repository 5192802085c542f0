/*
 * Runs account-related SessionTasks against the stub server and checks both their results and the
 * exception passed to onFail. TestServer.run asserts success and TestServer.fail asserts failure.
 * Each idles the main looper first, so every task has finished before the next line. The server is
 * shared by the whole JVM, so registrations use freshPhone for an unused number. The seeded PHONE
 * and PASSWORD serve logins and the duplicate check. Codes and passwords the server recorded as
 * sent are read back through server.identifyingCode and server.sentPassword.
 */
package com.belvetia.doctor.task;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.fail;
import static com.belvetia.doctor.TestServer.run;
import static com.belvetia.doctor.TestServer.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Requests a code of the given type, asserts flag 1, and returns what the stub server recorded
     * for that phone. These tests use type 1 before registering and type 3 before a reset.
     */
    private String sendCode(String phone, int type) {
        GetIdentifyCodeTask task = new GetIdentifyCodeTask(context);
        task.setPhoneNumber(phone);
        task.setType(type);
        assertEquals(1, run(task).getRet().getFlag());
        return server.identifyingCode(phone);
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() {
        String phone = TestServer.freshPhone();
        String code = sendCode(phone, 1);
        assertEquals(1, run(new RegisterByPhoneTask(context, phone, "pw1234", code, "")).getRet().getFlag());

        // Logging in must also leave the phone stored as the username in ProfileManager.
        DoctorInfo doctor = run(new LoginTask(context, phone, "pw1234")).getLoginResult();
        assertTrue(doctor.getDoctor_id() > 0);
        assertEquals(phone, ProfileManager.getInstance().getUsername(context));
    }

    @Test
    public void wrongPasswordReachesOnFail() {
        // Prefixing "not" guarantees a password that differs from the seeded one.
        assertTrue(fail(new LoginTask(context, PHONE, "not" + PASSWORD)) instanceof WrongUsernameOrPasswordException);
    }

    @Test
    public void wrongCodeReachesOnFail() {
        String phone = TestServer.freshPhone();
        // A real code is requested first, and prefixing "x" guarantees the submitted code differs
        // from it.
        String wrong = "x" + sendCode(phone, 1);
        assertTrue(fail(new RegisterByPhoneTask(context, phone, "pw1234", wrong, "")) instanceof InvalidIdentifyingCodeException);
    }

    @Test
    public void registeredPhoneIsRefused() {
        String code = sendCode(PHONE, 1);
        // PHONE belongs to the seeded doctor, so registering it again must report a duplicate even
        // with a valid code.
        assertTrue(fail(new RegisterByPhoneTask(context, PHONE, "pw1234", code, "")) instanceof DuplicateUsernameException);
    }

    @Test
    public void staleSessionIsReplacedByANewOne() {
        // Plants a session value the server did not issue. The task must still succeed and leave a
        // different session stored.
        ProfileManager.getInstance().setSession(context, "stale-session");
        run(new CheckUpdateTask(context, "1.0"));
        assertNotEquals("stale-session", ProfileManager.getInstance().getSession(context));
    }

    @Test
    public void sessionNotLoggedInLogsInWithStoredCredentials() {
        // Only credentials are stored here, so the feedback call relies on SessionTask logging in
        // with them.
        TestServer.storeLogin(context, PHONE, PASSWORD);
        run(new FeedBackTask(context, "列表加载有点慢"));
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        String phone = TestServer.register(context, "old123");
        // The wrong old password fails and the right one succeeds. Logging in with the new
        // password then proves the change.
        assertTrue(fail(new ChangePwTask(context, phone, "bad123", "new123")) instanceof WrongUsernameOrPasswordException);
        assertEquals(1, run(new ChangePwTask(context, phone, "old123", "new123")).getRet().getFlag());
        run(new LoginTask(context, phone, "new123"));
    }

    @Test
    public void resetPasswordWithTheSentCode() {
        String phone = TestServer.register(context, "old123");
        // A type 3 code sets a new password without the old one, and the login that follows proves
        // it.
        run(new ChangeByPhoneNumberTask(context, phone, "new456", sendCode(phone, 3)));
        run(new LoginTask(context, phone, "new456"));
    }

    @Test
    public void newPasswordIsSentByPhone() {
        String phone = TestServer.register(context, "old123");
        assertEquals(1, run(new GetPasswordByPhoneNumberTask(context, phone)).getRet().getFlag());
        run(new LoginTask(context, phone, server.sentPassword(phone)));
    }

    @Test
    public void afterLogoutCallsNeedALoginAgain() {
        TestServer.storeLogin(context, PHONE, PASSWORD);
        // After a successful logout, the next call must fail with UserNotLoginException.
        assertEquals(1, run(new LoginOutTask(context)).getRet().getFlag());
        assertTrue(fail(new FeedBackTask(context, "还在吗")) instanceof UserNotLoginException);
    }

    @Test
    public void checkUpdateComparesWithTheNewestVersion() {
        CheckUpdateTask old = run(new CheckUpdateTask(context, "1.0"));
        assertTrue(old.getUpd().isHasNewVersion());
        // The download URL must point at the local stub server. Version "1.0" counts as outdated,
        // while "1.2" counts as up to date.
        assertTrue(old.getUpd().getDownloadUrl().startsWith("http://127.0.0.1:"));
        assertFalse(run(new CheckUpdateTask(context, "1.2")).getUpd().isHasNewVersion());
    }
}
