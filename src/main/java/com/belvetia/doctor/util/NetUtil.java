/*
 * Reads the MAC address from the Wi-Fi service, returning an empty string if the lookup throws.
 */
package com.belvetia.doctor.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public class NetUtil {

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }
}
