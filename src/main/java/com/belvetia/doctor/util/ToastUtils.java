/*
 * Shows a toast, mapping the local duration enum onto Toast's constants; any value other than
 * LENGTH_LONG, null included, gives a short toast.
 */
package com.belvetia.doctor.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtils {

	public enum ToastTime {
		LENGTH_SHORT, LENGTH_LONG
	}

	public static void showToast(Context context, String message, ToastTime time) {
		Toast.makeText(context, message, time == ToastTime.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
