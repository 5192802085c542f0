/*
 * Wraps one private SharedPreferences file and adds optional expiry to string values. A deadline
 * in milliseconds is stored under the key plus "_expire". getString checks it before reading, and
 * the two putString forms either set it or clear it.
 */
package com.belvetia.doctor.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在SharedPreferences中的简单配置项
 */
public class PreferenceManager {

    private static final String PREFS_NAME = "doctor_prefs";
    // 有有效期的值，其过期时间保存在这个后缀的键下
    private static final String SUFFIX_EXPIRE = "_expire";

    private SharedPreferences mPrefs;

    private PreferenceManager(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // 每次取当前Context的存储，不保存Context
    public static PreferenceManager getInstance(Context context) {
        return new PreferenceManager(context);
    }

    public String getString(String key, String defValue) {
        // Zero means no deadline. Example: a value stored at time 1000 with period 500 gets
        // deadline 1500, and a read at 1600 returns defValue although the value is still stored.
        long expire = mPrefs.getLong(key + SUFFIX_EXPIRE, 0);
        if (expire != 0 && expire < System.currentTimeMillis()) {
            return defValue;
        }
        return mPrefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // Clearing the deadline stops a value first saved with a period from expiring later.
        mPrefs.edit().putString(key, value).remove(key + SUFFIX_EXPIRE).apply();
    }

    /**
     * 保存一个在period毫秒后过期的值
     */
    public void putString(String key, String value, long period) {
        // Value and deadline go in one edit, so they are applied together.
        mPrefs.edit().putString(key, value)
                .putLong(key + SUFFIX_EXPIRE, System.currentTimeMillis() + period).apply();
    }

    /**
     * Int values never expire.
     */
    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }
}
