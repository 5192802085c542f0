/*
 * Checks whether external storage is mounted for reading and writing.
 */
package com.belvetia.doctor.util;

import android.os.Environment;

/**
 * 常用工具
 */
public class CommonUtils {

	/** SD卡是否可用 */
	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
