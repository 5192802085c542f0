/*
 * Stores the signed-in user's credentials, account type, session and third-party login tokens in
 * PreferenceManager under fixed keys. The class keeps no state besides its singleton and takes a
 * Context on every call. String getters return "" when nothing is saved, getType falls back to 1,
 * and setters write values exactly as given.
 */
package com.belvetia.doctor.manager;

import android.content.Context;

public class ProfileManager {

    private static final String KEY_SESSION = "key_session";
    private static final String KEY_USERNAME = "key_username";
    private static final String KEY_PASSWORD = "key_password";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_WEIBO_TOKEN = "key_weibo_token";
    private static final String KEY_QQ_TOKEN = "key_qq_token";
    private static final String KEY_QQ_APPID = "key_qq_appid";

    private static ProfileManager instance;

    /**
     * Lazily creates the shared instance on first call; since the class holds no other fields,
     * which instance a caller gets does not affect the stored values.
     */
    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }

        return instance;
    }

    public void setUsername(Context context, String username) {
        PreferenceManager.getInstance(context).putString(KEY_USERNAME,
                username);
    }

    public String getUsername(Context context) {
        return PreferenceManager.getInstance(context).getString(KEY_USERNAME,
                "");
    }

    public void setPassword(Context context, String password) {
        PreferenceManager.getInstance(context).putString(KEY_PASSWORD,
                password);
    }

    public String getPassword(Context context) {
        return PreferenceManager.getInstance(context).getString(KEY_PASSWORD,
                "");
    }

    public void setType(Context context, int type) {
        PreferenceManager.getInstance(context).putInt(KEY_TYPE, type);
    }

    public int getType(Context context) {
        return PreferenceManager.getInstance(context).getInt(KEY_TYPE, 1);
    }

    /**
     * The session is saved and read like the other strings, so getSession returns "" until
     * setSession has been called.
     */
    public void setSession(Context context, String session) {
        PreferenceManager.getInstance(context).putString(KEY_SESSION, session);
    }

    public String getSession(Context context) {
        return PreferenceManager.getInstance(context).getString(KEY_SESSION,
                "");
    }

    /**
     * Weibo and QQ tokens and the QQ app id are separate entries; setting one leaves the others
     * unchanged, so switching login method does not clear an earlier token.
     */
    public void setWeiboToken(Context context, String token) {
        PreferenceManager.getInstance(context).putString(KEY_WEIBO_TOKEN,
                token);
    }

    public String getWeiboToken(Context context) {
        return PreferenceManager.getInstance(context).getString(KEY_WEIBO_TOKEN,
                "");
    }

    public void setQQToken(Context context, String token) {
        PreferenceManager.getInstance(context).putString(KEY_QQ_TOKEN,
                token);
    }

    public String getQQToken(Context context) {
        return PreferenceManager.getInstance(context).getString(KEY_QQ_TOKEN,
                "");
    }

    public void setQQAppid(Context context, String appid) {
        PreferenceManager.getInstance(context).putString(KEY_QQ_APPID,
                appid);
    }

    public String getQQAppid(Context context) {
        return PreferenceManager.getInstance(context).getString(KEY_QQ_APPID,
                "");
    }
}
