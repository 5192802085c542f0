/*
 * Returns the version name from the app's own package info, or an empty string if the lookup
 * throws.
 */
package com.belvetia.doctor.util;

import android.content.Context;

public class PackageUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
