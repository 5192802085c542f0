/*
 * Acts as a process-wide cache and persistence front for chat and prescription lists, the doctor
 * profile and the last-update label. Lists are read from PersistenceManager and kept in fields,
 * and the set methods write those same fields back under the given key, so callers fetch a list,
 * edit it in place, then save it. The last-update time is kept as a plain string in
 * PreferenceManager.
 */
package com.belvetia.doctor.manager;

import android.content.Context;
import android.text.TextUtils;

import com.belvetia.doctor.rpc.ChatInfo;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.Prescription;

import java.util.ArrayList;
import java.util.List;

public class GlobalValueManager {

    public static final String KEY_CHATINFO_LAST_UPDATE = "key_chatinfo_last_update";

    private static GlobalValueManager instance = null;
    private List<ChatInfo> mChatInfoList;
    private List<Prescription> mPrescriptionList;

    private GlobalValueManager(Context context) {
        load(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static synchronized GlobalValueManager getInstance(Context context) {
        if (null == instance) {
            instance = new GlobalValueManager(context);
        }

        return instance;
    }

    private void load(Context context) {

    }

    public DoctorInfo getUserInfo(Context context, String key) {
        return (DoctorInfo) PersistenceManager.getInstance(context).getObject(key);
    }

    public void setDoctorInfo(Context context, String key, DoctorInfo doctorInfo) {
        PersistenceManager.getInstance(context).putObject(key, doctorInfo);
    }

    public String getLastUpdate(Context context, String key) {
        String time = PreferenceManager.getInstance(context).getString(key,
                "");
        // An empty or unset value yields "" with no label; otherwise the stored text is appended
        // to a fixed prefix, so a stored "09:30" comes back as that prefix followed by "09:30".
        if (TextUtils.isEmpty(time)) {
            return "";
        } else {
            return "上次更新时间" + time;
        }
    }

    /**
     * Replaces the cached list with whatever is stored under the key, or with a new empty list if
     * nothing is, so the result is never null; a stored object that is not a List fails the cast.
     */
    public List<ChatInfo> getChatInfoList(Context context, String key) {
        mChatInfoList = (List<ChatInfo>) PersistenceManager.getInstance(context.getApplicationContext())
                .getObject(key);
        if(mChatInfoList == null){
            mChatInfoList = new ArrayList<ChatInfo>();
        }
        return mChatInfoList;
    }

    public List<Prescription> getPrescriptionList(Context context, String key) {
        mPrescriptionList = (List<Prescription>) PersistenceManager.getInstance(context.getApplicationContext())
                .getObject(key);
        if(mPrescriptionList == null){
            mPrescriptionList = new ArrayList<Prescription>();
        }
        return mPrescriptionList;
    }

    /**
     * Saves the list last returned by getPrescriptionList, including any edits made to it; before
     * any get call the field is still null.
     */
    public void setPrescriptionList(Context context, String key){
        PersistenceManager.getInstance(context).putObject(key, mPrescriptionList);
    }

    public void setChatInfoList(Context context, String key){
        PersistenceManager.getInstance(context).putObject(key, mChatInfoList);
    }

    public void setLastUpdate(Context context, String key, String time){
        PreferenceManager.getInstance(context).putString(key, time);
    }
}
