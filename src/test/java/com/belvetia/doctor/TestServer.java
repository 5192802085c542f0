package com.belvetia.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.task.GetIdentifyCodeTask;
import com.belvetia.doctor.task.RegisterByPhoneTask;
import com.belvetia.doctor.task.SessionTask;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The stub server the tests share (one per test JVM, since SessionTask.HOST_URL is fixed once its
 * class is loaded) and running tasks against it. Call start() in each test's @Before.
 */
public final class TestServer {

    /** the seeded, ready doctor (stubs/seed.json) */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    /**
     * Shared by every test in the JVM, so state one test changes is seen by later ones.
     */
    public static StubServer server;
    private static int phones;

    public static void start() {
        // Started once per JVM, since a second server's URL would never reach SessionTask. The
        // executor override below sits outside this check, so every test gets it, not only the one
        // that starts the server.
        if (server == null) {
            server = StubServer.start(0);
            // Must be set before SessionTask is first loaded, because it reads its host URL only
            // once.
            System.setProperty("doctor.host.url", server.url());
        }
        // AsyncTask runs doInBackground at once on the calling thread; idling the main looper
        // then delivers onPostExecute and the callback
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** stores the credentials as the app does after a login, so SessionTask logs in on its own */
    public static void storeLogin(Context context, String phone, String password) {
        ProfileManager.getInstance().setUsername(context, phone);
        ProfileManager.getInstance().setPassword(context, password);
    }

    /** drops the session and stores a wrong password, so each call fails until storeLogin runs again */
    public static void loseLogin(Context context) {
        ProfileManager.getInstance().setSession(context, "");
        ProfileManager.getInstance().setPassword(context, "wrong");
    }

    /** a phone number no test has used in this JVM */
    public static String freshPhone() {
        // The first call gives "13900000001", the next "13900000002". Numbers are unique only
        // through this JVM's counter.
        return String.format("139%08d", ++phones);
    }

    /** registers a new doctor with the code the server "sent", its credentials stored; returns the phone */
    public static String register(Context context, String password) {
        String phone = freshPhone();
        GetIdentifyCodeTask code = new GetIdentifyCodeTask(context);
        code.setPhoneNumber(phone);
        code.setType(1);
        run(code);
        // The code is read from the server's record after the send has succeeded. run() fails the
        // test if either step fails.
        run(new RegisterByPhoneTask(context, phone, password, server.identifyingCode(phone), ""));
        return phone;
    }

    /** executes the task and fails the test unless onSuccess was called */
    public static <T extends SessionTask> T run(T task) {
        Exception e = outcome(task);
        if (e != null) throw new AssertionError("task failed", e);
        // Returns the task itself so its results can be read from its getters.
        return task;
    }

    /** executes the task and returns the exception onFail was called with */
    public static Exception fail(SessionTask task) {
        Exception e = outcome(task);
        assertNotNull("task succeeded", e);
        return e;
    }

    /**
     * Returns the onFail exception, or null after onSuccess. Exactly one callback must arrive
     * during the idle: none means the task never finished, and two means both were called.
     */
    private static Exception outcome(SessionTask task) {
        final List<Object> results = new ArrayList<>();
        task.setShowProgressDialog(false);
        task.setCallback(new SessionTask.Callback() {
            public void onSuccess(SessionTask t) {
                results.add(t);
            }

            public void onFail(SessionTask t, Exception e) {
                results.add(e);
            }
        });
        task.execute();
        // Delivers onPostExecute and the callback; without it the list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0) instanceof Exception ? (Exception) results.get(0) : null;
    }
}
