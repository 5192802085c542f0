/*
 * Base for every server call in the app: an AsyncTask that shows an optional progress dialog,
 * opens a Thrift HTTP connection on the worker thread, makes sure a session exists, and runs the
 * subclass's process() with it. myProcess handles the server's session errors by fetching a new
 * session or logging in again with the stored credentials, then retries process() once. The
 * outcome returns as STATUS_SUCCESS or STATUS_FAIL, and onPostExecute on the UI thread calls the
 * Callback and closes the dialog. Fetching a session sends device details built by getPhoneInfo,
 * including a stored or generated device identifier.
 */
package com.belvetia.doctor.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.belvetia.doctor.R;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.manager.LocationManager;
import com.belvetia.doctor.manager.PreferenceManager;
import com.belvetia.doctor.manager.ProfileManager;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BaseService;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.PhoneInfo;
import com.belvetia.doctor.rpc.Platform;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;
import com.belvetia.doctor.util.AESUtil;
import com.belvetia.doctor.util.NetUtil;
import com.belvetia.doctor.util.PackageUtil;
import com.belvetia.doctor.util.TelephonyUtil;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.codec.binary.Hex;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * The Integer result is always STATUS_SUCCESS or STATUS_FAIL, never a count or other data;
 * subclasses expose their results through their own getters.
 */
public abstract class SessionTask extends AsyncTask<Void, Void, Integer> {


    // the system property doctor.host.url points the app at another server
    protected static final String HOST_URL = System.getProperty("doctor.host.url", "http://203.0.113.62/BloodPressDoctor");

    /**
     * Default for mCountPerPage when a subclass does not call setCountPerPage.
     */
    private static final int COUNT_PER_PAGE = 10;

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_WEIBO = 2;
    public static final int TYPE_QQ = 3;

    /**
     * Preference key under which getMyIMEI keeps the device identifier, whether real or generated.
     */
    private static final String KEY_FAKE_IMEI = "key_fake_imei";

    /**
     * Returned by doInBackground and compared in onPostExecute to pick the success or failure
     * callback.
     */
    private static final int STATUS_FAIL = 0;
    private static final int STATUS_SUCCESS = 1;


    /**
     * Written on the worker thread by each failure path in doInBackground and myProcess, then
     * passed to onFail in onPostExecute.
     */
    private Exception mCurrentException;

    //每页获取的条数，默认为10
    protected int mCountPerPage;


    // 是否在获取数据的时候显示一个进度条Dialog
    private boolean isShowProgressDialog;


    /**
     * Stays null when the dialog is turned off, which is why onPostExecute checks for null before
     * closing it.
     */
    private ProgressDialog mProgressDialog;

    protected Context mContext;
    // 结果通知处理
    private Callback mCallback;


    /**
     * Must be called before execute, because onPreExecute reads the flag once.
     */
    public void setShowProgressDialog(boolean show) {
        isShowProgressDialog = show;
    }

    /**
     * Optional; with no callback the task still runs but its outcome is not reported.
     */
    public void setCallback(Callback cb) {
        mCallback = cb;
    }

    public void setCountPerPage(int count){this.mCountPerPage = count;}

    /**
     * New tasks show the progress dialog and use COUNT_PER_PAGE (10) until told otherwise.
     */
    public SessionTask(Context context) {
        this.mContext = context;
        isShowProgressDialog = true;
        mCountPerPage = COUNT_PER_PAGE;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is cancellable; cancelling it calls cancel(true) through mOnCancelListener,
        // and a cancelled AsyncTask gets onCancelled instead of onPostExecute, so no callback
        // runs.
        if (isShowProgressDialog) {
            String msg = mContext.getString(R.string.dialog_net_progress);
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(msg);
            mProgressDialog.setOnCancelListener(mOnCancelListener);
            mProgressDialog.show();
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);

        // Unboxes the Integer; doInBackground never returns null, so this cannot throw.
        if (result == STATUS_SUCCESS) {
            notifySuccess();
        } else {
            notifyFail(mCurrentException);
        }

        // The dialog is closed after the callback has run, and any exception while cancelling it
        // is only logged so it cannot undo the reported result.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {

        // 开启一次连接，直到整个任务处理完毕才会关掉
        TTransport transport = null;

        Integer ret;
        try {
            // A new HTTP transport is made for every execution and closed in the finally block, so
            // tasks never share a connection.
            transport = new THttpClient(HOST_URL);
            transport.open();

            // 使用二进制协议
            TProtocol protocol = new TBinaryProtocol(transport);
            // 创建Client
            BloodPressDoctorService.Client client = new BloodPressDoctorService.Client(protocol);

            // A session cached by ProfileManager is reused as is; only an empty one makes this run
            // ask the server for a new session and store it.
            String session = ProfileManager.getInstance().getSession(mContext);
            if (TextUtils.isEmpty(session)) {
                session = getSession(mContext, client);
                ProfileManager.getInstance().setSession(mContext, session);
            }

            // true allows myProcess one recovery step (re-login or new session) before it gives
            // up.
            ret = myProcess(session, client, true);
        } catch (TTransportException e) {
            e.printStackTrace();
            mCurrentException = e;
            ret = STATUS_FAIL;
        } catch (TException e) {
            e.printStackTrace();
            mCurrentException = e;
            ret = STATUS_FAIL;
        } catch (Exception e) {
            e.printStackTrace();
            mCurrentException = e;
            ret = STATUS_FAIL;
        } finally {
            if (transport != null) {
                transport.close();
            }
        }

        // ret is set on every path through the try or one of the catches.
        return ret;
    }

    /**
     * 使用保存的用户名和密码重新登录
     * @param context
     * @param client
     */
    private void setLogin(Context context, BloodPressDoctorService.Client client, boolean needLoginAgain) {
        // Logs in again with the username and password saved by RegisterByPhoneTask: the session
        // is AES-encrypted with the username and the password's MD5 hex, and the DoctorInfo
        // returned is stored under "DOCTOR_INFO". Failures are only logged, so callers learn the
        // outcome only by retrying their call.
        String session = ProfileManager.getInstance().getSession(context);
        String username = ProfileManager.getInstance().getUsername(context);
        String password = ProfileManager.getInstance().getPassword(context);
        // If no password is stored, md5Hex catches the null failure and returns null, and that
        // null is passed on to encryptHex.
        String md5Code = md5Hex(password);
        String enSession = new AESUtil().encryptHex(session, username, md5Code);
        try {
            DoctorInfo doctorInfo = client.login(session, username, enSession);
            GlobalValueManager.getInstance(mContext).setDoctorInfo(mContext, "DOCTOR_INFO", doctorInfo);
        } catch (SessionExpiredException sessionExpiredException){
            // On an expired session a fresh one is fetched and stored, then login is tried once
            // more with needLoginAgain false so this can recurse only one level.
            if(needLoginAgain){
                try {
                    session = getSession(mContext, client);
                    ProfileManager.getInstance().setSession(mContext, session);

                    //需要重新登陆一次
                    setLogin(context, client, false);
                } catch (TException e) {
                    e.printStackTrace();
                }
            }

        } catch (WrongUsernameOrPasswordException e) {
            e.printStackTrace();
        } catch (TException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs process() and maps each exception to STATUS_FAIL with mCurrentException set, except the
     * two session errors, which get one recovery when needLoginAgain is true. Recursive calls
     * always pass false, so process() runs at most twice per execution.
     */
    private int myProcess(String session, BloodPressDoctorService.Client client, boolean needLoginAgain){

        int ret;
        try {
            // Subclasses receive the BloodPressDoctorService.Client typed as DoctorService.Client,
            // which is why each one casts it back.
            process(client, session);
            ret = STATUS_SUCCESS;
        } catch (AException e){
            e.printStackTrace();
            mCurrentException = e;
            ret = STATUS_FAIL;
        } catch (UserNotLoginException e){
            //尝试登陆
            System.out.println("User is not login hahaha");
            // setLogin reports nothing back, so the retry below is what shows whether the login
            // worked.
            if(needLoginAgain){
                setLogin(mContext, client, true);
                // setLogin may have stored a fresh session in place of an expired one
                ret = myProcess(ProfileManager.getInstance().getSession(mContext), client, false);
            } else{
                mCurrentException = e;
                ret = STATUS_FAIL;
            }
        } catch (DuplicateUsernameException e) {
            e.printStackTrace();
            mCurrentException = e;
            ret = STATUS_FAIL;
        } catch (WrongUsernameOrPasswordException e) {
            e.printStackTrace();
            mCurrentException = e;
            ret = STATUS_FAIL;
        } catch (SessionExpiredException e) {
            // An expired session is replaced without logging in; if the retry then reports
            // UserNotLoginException it fails, since needLoginAgain is now false.
            if(needLoginAgain){
                try {
                    session = getSession(mContext, client);
                    ProfileManager.getInstance().setSession(mContext, session);

                    ret = myProcess(session, client, false);
                } catch (TException te) {
                    te.printStackTrace();
                    mCurrentException = te;
                    ret = STATUS_FAIL;
                }
            } else{
                mCurrentException = e;
                ret = STATUS_FAIL;
            }
        } catch (InvalidIdentifyingCodeException e) {
            e.printStackTrace();
            mCurrentException = e;
            ret = STATUS_FAIL;
        } catch (TException e) {
            e.printStackTrace();
            mCurrentException = e;
            ret = STATUS_FAIL;
        }

        return ret;
    }

    /**
     * 正式处理任务的地方
     *
     * @param client
     * @param session 一次访问的session
     * @throws TException
     * @throws AException
     * @throws SessionExpiredException
     * @throws UserNotLoginException
     */
    protected abstract void process(DoctorService.Client client, String session) throws TException, AException, SessionExpiredException, UserNotLoginException, DuplicateUsernameException, WrongUsernameOrPasswordException, InvalidIdentifyingCodeException;

    /**
     * 获取Session
     *
     * @param client  用于连接后台的Client
     */
    private String getSession(Context context,BaseService.Client client) throws TException {
        // Starts from an empty PhoneInfo, so if gathering device details throws, a session is
        // still requested with that empty record.
        PhoneInfo phoneInfo = new PhoneInfo();
        try {
            phoneInfo = getPhoneInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        // A TException here propagates to the caller, which records it as the task's failure.
        return client.getSession(phoneInfo);
    }

    /**
     * 获取设备的相关信息
     *
     * @param context
     * @return
     */
    private PhoneInfo getPhoneInfo(Context context) {
        // Collects package name, version, channel, identifiers, MAC address, platform, model and
        // last location into the record sent with getSession.
        PhoneInfo pi = new PhoneInfo();
        pi.setAppName(context.getPackageName());
        pi.setVersion(PackageUtil.getVersionName(context));
        pi.setChannel(getChannal());
        pi.setImei(getMyIMEI(context));
        pi.setImsi(TelephonyUtil.getIMSI(context));
        pi.setMac_address(NetUtil.getMacAddress(context));
        pi.setPlatform(Platform.ANDROID);
        pi.setDeviceModel(TelephonyUtil.getPhoneModal(context));
        //获取位置相关信息
        LocationManager.getInstance(context).startLocation();
        Location lastLocation = LocationManager.getInstance(context).getLastLoction();
        pi.setLatitude(lastLocation.getLatitude());
        pi.setLongitude(lastLocation.getLongitude());
        return pi;
    }

    /**
     * Reads the UMENG_CHANNEL meta-data from the app's manifest; a missing key comes back as the
     * text "null" from String.valueOf, and a missing package leaves msg as the empty string.
     */
    private String getChannal() {
        String msg = new String("");
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            Object channal = info.metaData.get("UMENG_CHANNEL");
            msg = String.valueOf(channal);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }


    /**
     * 生成字符串经MD5之后的十六进制码
     *
     * @param data 原串
     * @return MD5之后的码
     */
    protected static String md5Hex(String data) {
        // The string is hashed as UTF-8 bytes and the 16-byte digest is encoded as 32 hex
        // characters; any exception, including a null input, makes it return null.
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] result = md5.digest(data.getBytes("UTF-8"));
            return new String(Hex.encodeHex(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A real IMEI is used when available and also saved under KEY_FAKE_IMEI; otherwise the saved
     * value is reused, and only when nothing is saved is a new one made and saved. The generated
     * form is "~", a 14-digit yyyyMMddHHmmss time, then two random numbers each padded to 5 digits
     * (42 becomes "00042"), 25 characters in total.
     */
    private String getMyIMEI(Context context) {
        String imei = TelephonyUtil.getIMEI(context);
        if (TextUtils.isEmpty(imei)) {
            imei = PreferenceManager.getInstance(context).getString(KEY_FAKE_IMEI,
                    "");
            if (TextUtils.isEmpty(imei)) {
                String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format
                        (new Date());
                // Math.random() * 99999 truncates to 0 to 99998, so each part always fits the five
                // digits of %05d.
                int firstRandom = (int) (Math.random() * 99999);
                int secondRandom = (int) (Math.random() * 99999);
                imei = String.format("~%s%05d%05d", time, firstRandom, secondRandom);
                PreferenceManager.getInstance(context).putString(KEY_FAKE_IMEI, imei);
            }
        } else {
            PreferenceManager.getInstance(context).putString(KEY_FAKE_IMEI, imei);
        }
        return imei;
    }

    /**
     * Both notify methods run from onPostExecute, so callbacks are always on the UI thread.
     */
    private void notifySuccess() {
        if (mCallback != null)
            mCallback.onSuccess(this);
    }

    private void notifyFail(Exception e) {
        if (mCallback != null)
            mCallback.onFail(this, e);
    }

    /**
     * Cancelling the dialog cancels the task with interruption allowed, stopping further callbacks
     * for this run.
     */
    private DialogInterface.OnCancelListener mOnCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            SessionTask.this.cancel(true);
        }
    };

    /**
     * 此回调运行于UI线程
     *
     */
    public static interface Callback {
        /**
         * Called after process() succeeded; the subclass's getters then hold the server's results.
         */
        void onSuccess(SessionTask task);

        /**
         * Receives the exception saved in mCurrentException for the failed run.
         */
        void onFail(SessionTask task, Exception e);
    }

}
