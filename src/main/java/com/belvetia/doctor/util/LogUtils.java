/*
 * Sends info and error logs to android.util.Log only when BuildConfig.DEBUG is true; otherwise
 * they are dropped.
 */
package com.belvetia.doctor.util;

import android.util.Log;

import com.belvetia.doctor.BuildConfig;

/**
 * 日志：只在调试版输出
 */
public class LogUtils {

	public static boolean isDebug() {
		return BuildConfig.DEBUG;
	}

	public static void i(String tag, String msg) {
		if (isDebug()) {
			Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (isDebug()) {
			Log.e(tag, msg, tr);
		}
	}
}
