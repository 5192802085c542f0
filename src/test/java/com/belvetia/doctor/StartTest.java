/*
 * Checks that the manifest's launcher intent resolves to LoginActivity. It then starts that
 * activity on a 360x640dp xhdpi screen with native graphics and checks that the stored phone
 * number is on screen. Credentials are stored through TestServer before the activity is built, and
 * the on-screen assertion depends on that order. The test prints every shown, non-empty text found
 * by walking the view tree, and renders the decor view to a PNG under target.
 */
package com.belvetia.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvetia.doctor.ui.activity.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the manifest's launcher activity against the stub server, its texts printed
 * and its screen saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void theLauncherShowsTheLoginScreen() throws Exception {
        // Starts the shared stub server once per JVM and makes AsyncTask work run synchronously
        // before anything reaches the network.
        TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        TestServer.storeLogin(context, TestServer.PHONE, TestServer.PASSWORD);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the launcher entry names any other activity.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so the window is
        // laid out and sized before it is drawn.
        Activity a = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        View root = a.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        System.out.println("On screen: " + texts);
        assertTrue(texts.contains(TestServer.PHONE));

        // Uses the decor view's laid-out size. The 360x640dp xhdpi qualifier means a
        // 720x1280-pixel screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk that adds the text of each shown, non-empty TextView in tree order.
     * isShown() drops views hidden themselves or under a hidden parent. EditText is a TextView, so
     * field contents are collected too.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
