/*
 * Checks the doctor's own screens: profile editing with picture uploads, the portrait, the
 * wallet's withdrawal and bill list, the bound account number, the QR codes and the online switch
 * on the message screen. Tests that change a profile first register a fresh doctor with
 * TestServer.register; the wallet and QR tests use the seeded doctor. signIn logs in through
 * LoginTask and stores the result as DOCTOR_INFO, and stored reads it back, so a screen's stored
 * copy can be compared with what a fresh login returns. pickPicture plays the whole picture flow:
 * the popup, the gallery pick and the crop, each answered with receiveResult.
 */
package com.belvetia.doctor.ui.activity;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvetia.doctor.R;
import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.AcctInfo;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.QRCode;
import com.belvetia.doctor.task.GetAcctInfoTask;
import com.belvetia.doctor.task.GetQrcodeTask;
import com.belvetia.doctor.task.LoginTask;
import com.belvetia.doctor.ui.activity.dialog.CustomDialog;
import com.belvetia.doctor.ui.activity.more.AccountNoActivity;
import com.belvetia.doctor.ui.activity.userinfo.DoctorInfoActivity;
import com.belvetia.doctor.ui.activity.userinfo.DoctorSayActivity;
import com.belvetia.doctor.util.circlecorner.SwitchView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** profile, wallet, account number, QR codes and the message screen; changes are made on new doctors where they can be */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    /**
     * Application context used for the login, the global doctor store and tasks run directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    /** logs in as the login screen does, keeping the server's DoctorInfo as DOCTOR_INFO */
    private DoctorInfo signIn(String phone, String password) {
        // The login result is stored under the DOCTOR_INFO key, which stored() reads back.
        DoctorInfo info = run(new LoginTask(context, phone, password)).getLoginResult();
        GlobalValueManager.getInstance(context).setDoctorInfo(context, "DOCTOR_INFO", info);
        return info;
    }

    private DoctorInfo stored() {
        return GlobalValueManager.getInstance(context).getUserInfo(context, "DOCTOR_INFO");
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup takes the screen through create, start and resume; the idle that follows delivers
        // its first loads.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** taps the picture, picks one from the gallery in the popup and hands back the cropped bitmap */
    private static void pickPicture(Activity screen, int pictureId) {
        // The default crop answer carries a blank 150 by 150 bitmap in its "data" extra.
        pickPicture(screen, pictureId, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
    }

    /** the same, with what the crop screen hands back */
    private static void pickPicture(Activity screen, int pictureId, Intent cropped) {
        screen.findViewById(pictureId).performClick();
        // Tapping the picture opens a popup window, and its pick button starts the gallery
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Reading the recorded start consumes it, so the next read sees the crop request.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery answers with a content URI, after which the screen asks to crop it.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answer is handed back, and idling delivers the upload's answer.
        shadow.receiveResult(crop, Activity.RESULT_OK, cropped);
        idle();
    }

    /** where the server serves the files it keeps */
    private static String files() {
        String url = TestServer.server.url();
        return url.substring(0, url.indexOf('/', "http://".length())) + "/files/";
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void savedProfileIsTheServersDoctorInfo() {
        String phone = TestServer.register(context, "pw1234");
        signIn(phone, "pw1234");
        DoctorInfoActivity screen = open(DoctorInfoActivity.class);
        // With the name empty, saving is refused with the namenotnull toast.
        screen.findViewById(R.id.ib_setinfofinish).performClick();
        assertEquals(screen.getString(R.string.namenotnull), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_truename)).setText("周医生");
        ((EditText) screen.findViewById(R.id.et_hospital)).setText("市第二医院");
        ((EditText) screen.findViewById(R.id.et_hospital_sub)).setText("心内科");
        // Choosing the female option is stored as sex "0", checked below.
        screen.findViewById(R.id.doctor_famale).performClick();
        screen.findViewById(R.id.ib_setinfofinish).performClick();
        // With name and hospital filled in, the next missing piece is the ID card picture.
        assertEquals(screen.getString(R.string.idcardnotnull), ShadowToast.getTextOfLatestToast());
        pickPicture(screen, R.id.idcard);
        pickPicture(screen, R.id.certificatecard);
        pickPicture(screen, R.id.employeecard);
        screen.findViewById(R.id.ib_setinfofinish).performClick();
        idle();
        assertEquals("周医生", stored().real_name);
        assertEquals("0", stored().sex);
        // The uploaded picture's URL lies under the server's files path.
        assertTrue(stored().identity_img.startsWith(files()));
        // A fresh login must return the same DoctorInfo the screen stored, so the saved profile is
        // the server's.
        assertEquals(signIn(phone, "pw1234"), stored());
        // a profile not yet approved keeps the screen open
        assertEquals(screen.getString(R.string.checking), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pickedPortraitBecomesTheServersUrl() {
        String phone = TestServer.register(context, "pw1234");
        signIn(phone, "pw1234");
        // Only the portrait is picked here; its upload sets head_portrait straight away.
        pickPicture(open(DoctorInfoActivity.class), R.id.doc_icon);
        String url = stored().head_portrait;
        assertTrue(url.startsWith(files()));
        // A fresh login returns the same portrait URL, so the server kept it.
        assertEquals(url, signIn(phone, "pw1234").head_portrait);
    }

    @Test
    public void aCropThatReturnsNoPictureLeavesThePortraitAsItWas() {
        String phone = TestServer.register(context, "pw1234");
        String portrait = signIn(phone, "pw1234").head_portrait;
        DoctorInfoActivity screen = open(DoctorInfoActivity.class);
        // The crop answer carries only the URI of a file this test never writes, and no bitmap.
        Uri saved = Uri.fromFile(new java.io.File(context.getCacheDir(), "crop.jpg"));
        pickPicture(screen, R.id.doc_icon, new Intent().setData(saved).putExtra(MediaStore.EXTRA_OUTPUT, saved));
        assertFalse(screen.isFinishing());
        // The screen stays open and the server's portrait is unchanged.
        assertEquals(portrait, signIn(phone, "pw1234").head_portrait);
    }

    @Test
    public void walletWithdrawsWithinTheBalanceAndListsTheBill() {
        AcctInfo acct = run(new GetAcctInfoTask(context)).getAcctInfo();
        WalletActivity wallet = open(WalletActivity.class);
        // The balance is shown as String.valueOf of the server's amount.
        assertEquals(String.valueOf(acct.available_amount), text(wallet, R.id.tv_curamt));
        assertEquals(String.valueOf(acct.total_amount), text(wallet, R.id.tv_totalamt));

        wallet.findViewById(R.id.rl_cash).performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        // more than the balance is refused by the screen, the dialog stays
        dialog.et_exchange.setText(String.valueOf(acct.available_amount + 1));
        // Idling delivers any answer before the toast and the dialog are checked.
        dialog.bt_confirm.performClick();
        idle();
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // 12.5 is within the balance, so it is accepted and the dialog closes.
        dialog.et_exchange.setText("12.5");
        dialog.bt_confirm.performClick();
        idle();
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The server's available amount drops by exactly 12.5, within 0.001 for floating-point
        // error.
        assertEquals(acct.available_amount - 12.5, run(new GetAcctInfoTask(context)).getAcctInfo().available_amount, 0.001);

        wallet.findViewById(R.id.rl_cashrecord).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        // The bill screen is built from the recorded start of the records button.
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class, next).setup().get();
        idle();
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.iv_exchangelist)).getRefreshableView();
        // The tall layout gives every row a child view, so getChildAt works for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        boolean found = false;
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getChildAt(i);
            // The row for the 12.5 withdrawal must show the pending status.
            if ("12.5元".equals(((TextView) row.findViewById(R.id.dollar_amount_tv)).getText().toString())) {
                assertEquals("处理中", ((TextView) row.findViewById(R.id.exchange_record_status_tv)).getText().toString());
                found = true;
            }
        }
        assertTrue(found);
    }

    @Test
    public void boundAccountNumberShowsNextTime() {
        TestServer.register(context, "pw1234");
        AccountNoActivity screen = open(AccountNoActivity.class);
        // With an empty account, saving is refused with the accountnull toast.
        screen.findViewById(R.id.tv_accountfinish).performClick();
        assertEquals(screen.getString(R.string.accountnull), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_account)).setText("doctor@example.com");
        screen.findViewById(R.id.tv_accountfinish).performClick();
        idle();
        assertEquals(screen.getString(R.string.accountsucc), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Reopening the screen shows the bound account loaded back from the server.
        assertEquals("doctor@example.com", text(open(AccountNoActivity.class), R.id.et_account));
    }

    /** opens the QR screen and lays out its pager, so both pages are built */
    private static ViewPager qrPages() {
        // Measuring and laying out the pager makes it build its pages, so both QR pages exist as
        // children.
        ViewPager pager = (ViewPager) open(QrCodeActivity.class).findViewById(R.id.viewpager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        return pager;
    }

    @Test
    public void qrScreenDrawsBothCodesWithTheDoctorIdInTheFirst() throws Exception {
        DoctorInfo me = signIn(PHONE, PASSWORD);
        ViewPager pager = qrPages();
        // Exactly two pages, one per code.
        assertEquals(2, pager.getChildCount());
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            assertEquals(me.real_name, ((TextView) page.findViewById(R.id.tv_doctor_name)).getText().toString());
            Bitmap b = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
            // Each page's bitmap pixels are decoded with ZXing's QRCodeReader to recover the
            // encoded text.
            int[] pixels = new int[b.getWidth() * b.getHeight()];
            b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            codes.add(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText());
        }
        Set<String> urls = new HashSet<>();
        for (QRCode c : run(new GetQrcodeTask(context)).getMList())
            urls.add(c.type == 0 ? c.code_url + "?doctor_id=" + me.doctor_id : c.code_url);
        assertEquals(urls, codes);
    }

    @Test
    public void qrScreenWithNoStoredDoctorStillDrawsBothCodes() {
        // With no stored doctor, the screen must still build both pages; the first page shows the
        // default doctorname string.
        GlobalValueManager.getInstance(context).setDoctorInfo(context, "DOCTOR_INFO", null);
        ViewPager pager = qrPages();
        assertEquals(2, pager.getChildCount());
        assertEquals(context.getString(R.string.doctorname), ((TextView) pager.getChildAt(0).findViewById(R.id.tv_doctor_name)).getText().toString());
    }

    @Test
    public void messageScreenSwitchSendsTheStatus() {
        String phone = TestServer.register(context, "pw1234");
        signIn(phone, "pw1234");
        MessageActivity screen = open(MessageActivity.class);
        SwitchView status = (SwitchView) screen.findViewById(R.id.status);
        // A new doctor's switch starts checked. Each tap sends the status, and a fresh login then
        // shows online 0, then 1.
        assertTrue(status.isChecked());
        status.performClick();
        idle();
        assertFalse(status.isChecked());
        assertEquals(0, signIn(phone, "pw1234").online);
        status.performClick();
        idle();
        assertTrue(status.isChecked());
        assertEquals(1, signIn(phone, "pw1234").online);

        // The say button opens DoctorSayActivity, and its back button finishes that screen.
        screen.findViewById(R.id.iv_say).performClick();
        Intent say = shadowOf(screen).getNextStartedActivity();
        DoctorSayActivity sayScreen = Robolectric.buildActivity(DoctorSayActivity.class, say).setup().get();
        sayScreen.findViewById(R.id.ib_sayback).performClick();
        assertTrue(sayScreen.isFinishing());
    }
}
