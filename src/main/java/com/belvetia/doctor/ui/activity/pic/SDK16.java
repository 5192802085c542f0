/*
 * Wraps View.postOnAnimation, which needs API level 16, so callers can queue a Runnable for the
 * next animation frame.
 */
package com.belvetia.doctor.ui.activity.pic;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public class SDK16 {
        public static void postOnAnimation(View view, Runnable r) {
            view.postOnAnimation(r);
        }
    }
