/*
 * Reads device identifiers from the telephony service, returning an empty string when a lookup
 * throws, such as a SecurityException when the phone state permission is missing.
 */
package com.belvetia.doctor.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class TelephonyUtil {

    public static String getIMEI(Context context) {
        try {
            return getManager(context).getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            return getManager(context).getSubscriberId();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPhoneModal(Context context) {
        // Comes from build properties, so it needs no context or permission.
        return Build.MODEL;
    }

    private static TelephonyManager getManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
