/*
 * Runs the doctor profile, wallet, QR-code and evaluation tasks against the test server and checks
 * the parsed replies. Each test builds a task with the application context, runs it through
 * TestServer.run and reads its result. Most tests then confirm the change with a second request,
 * such as a fresh LoginTask for the profile or GetAcctInfoTask for the balance. Uploaded pictures
 * come back as URLs, so read() fetches them to compare the bytes.
 */
package com.belvetia.doctor.task;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.Evaluation;
import com.belvetia.doctor.rpc.ImageInfo;
import com.belvetia.doctor.rpc.QRCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;

/** profile, wallet, QR codes and evaluations; changes to the profile are made on new doctors */
@RunWith(RobolectricTestRunner.class)
public class ProfileTaskTest {

    /**
     * Robolectric's application object. storeLogin writes into it and every task is built with it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        // Tests that never register run as this shared account, and their expected balances, QR
        // codes and evaluations come from it.
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    /**
     * Builds a new GetAcctInfoTask on each call, so a before-and-after pair compares two separate
     * server replies rather than one cached value.
     */
    private double available() {
        return run(new GetAcctInfoTask(context)).getAcctInfo().getAvailable_amount();
    }

    /**
     * Fetches the whole body of the URL over java.net. A failed connection throws and fails the
     * test.
     */
    private static byte[] read(String url) throws Exception {
        return new URL(url).openStream().readAllBytes();
    }

    @Test
    public void uploadedInfoKeepsTheTextsAndPictures() throws Exception {
        TestServer.register(context, "pw1234");
        UploadDoctorInfoTask task = new UploadDoctorInfoTask(context);
        task.setDoctorInfo(new DoctorInfo().setReal_name("周医生").setHospital_name("市第二医院"));
        task.setImageInfo(new ImageInfo().setCertificate_img(new byte[] {7, 8, 9}));
        DoctorInfo back = run(task).getRetdoctorInfo();
        assertEquals("周医生", back.real_name);
        assertEquals("市第二医院", back.hospital_name);
        // The certificate comes back as a URL string, not bytes. Fetching it shows that the server
        // stored the three uploaded bytes and serves them unchanged.
        assertArrayEquals(new byte[] {7, 8, 9}, read(back.certificate_img));
    }

    @Test
    public void uploadedPortraitIsServedAndSetInTheProfile_andProfileSavesKeepItAndThePicturesTheyDoNotCarry() throws Exception {
        String phone = TestServer.register(context, "pw1234");
        UploadHeadPortraitTask portrait = new UploadHeadPortraitTask(context);
        portrait.setBuff(ByteBuffer.wrap(new byte[] {4, 5, 6}));
        String url = run(portrait).getRet();
        assertArrayEquals(new byte[] {4, 5, 6}, read(url));
        // A fresh login returns the profile, and its head_portrait must be exactly the URL that
        // the upload returned.
        assertEquals(url, run(new LoginTask(context, phone, "pw1234")).getLoginResult().head_portrait);

        // Two saves follow, the first with a certificate and the second with an empty ImageInfo.
        // The final checks show that the empty save wiped neither the certificate nor the portrait
        // set earlier.
        for (ImageInfo pictures : new ImageInfo[] {
                new ImageInfo().setCertificate_img(new byte[] {7, 8, 9}), new ImageInfo()}) {
            // as DoctorInfoActivity.submit() sends it: a fresh DoctorInfo, its other strings ""
            UploadDoctorInfoTask save = new UploadDoctorInfoTask(context);
            // Only age is set. The assertions below expect it to land while the fields this save
            // leaves empty keep their stored values.
            save.setDoctorInfo(new DoctorInfo().setAge("45"));
            save.setImageInfo(pictures);
            run(save);
        }
        DoctorInfo back = run(new LoginTask(context, phone, "pw1234")).getLoginResult();
        assertEquals("45", back.age);
        assertEquals(url, back.head_portrait);
        assertArrayEquals(new byte[] {7, 8, 9}, read(back.certificate_img));
    }

    @Test
    public void statusComesBackInTheDoctorInfo() {
        String phone = TestServer.register(context, "pw1234");
        ChangeStatusTask task = new ChangeStatusTask(context);
        task.setType(1);
        // A flag of 1 is the accepted reply, and the profile's online field then reads back as the
        // type that was sent, 1.
        assertEquals(1, run(task).getRet().getFlag());
        assertEquals(1, run(new LoginTask(context, phone, "pw1234")).getLoginResult().online);
    }

    @Test
    public void boundAccountNumberComesBackInTheAccount() {
        TestServer.register(context, "pw1234");
        BindAccountNoTask task = new BindAccountNoTask(context);
        task.setAccount("6222020200112233");
        assertEquals(1, run(task).getRet().getFlag());
        assertEquals("6222020200112233", run(new GetAcctInfoTask(context)).getAcctInfo().getAcct_num());
    }

    @Test
    public void exchangeOverTheBalanceIsRefused() {
        double before = available();
        // Asking for one more than the balance, for example 101 against 100, must get flag 0 and
        // leave the balance unchanged. The 0.001 tolerance absorbs double rounding.
        assertEquals(0, run(new ExchangeTask(context, before + 1)).getRet().getFlag());
        assertEquals(before, available(), 0.001);
    }

    @Test
    public void exchangeLowersTheBalanceAndMakesABill() {
        double before = available();
        // With a balance of 100, an accepted exchange of 10 must leave 90.
        assertEquals(1, run(new ExchangeTask(context, 10)).getRet().getFlag());
        assertEquals(before - 10, available(), 0.001);
        GetBillRecordTask bills = new GetBillRecordTask(context);
        bills.setPage(1);
        // The test expects this exchange's bill at index 0 of page 1. Its amount is the string
        // form of the double 10, "10.0".
        assertEquals("10.0", run(bills).getrList().get(0).getAmount());
    }

    @Test
    public void qrCodesOfBothTypes() {
        List<QRCode> codes = run(new GetQrcodeTask(context)).getMList();
        assertEquals(2, codes.size());
        // With two codes, a sum of 1 fits one code of type 0 and one of type 1.
        assertEquals(1, codes.get(0).type + codes.get(1).type);
    }

    @Test
    public void evaluationsMadeAfterATime() {
        GetEvaluateListTask task = new GetEvaluateListTask(context);
        // setTime_n takes Unix seconds as an int. 200000 seconds is about 2.3 days before now, and
        // only evaluation 2 is expected to be newer than that.
        task.setTime_n((int) (System.currentTimeMillis() / 1000) - 200000);
        List<Evaluation> recent = run(task).getrList();
        assertEquals(1, recent.size());
        assertEquals(2, recent.get(0).evaluation_id);
    }

    @Test
    public void replyComesBackWithTheEvaluation() {
        ReplyEvaluationTask reply = new ReplyEvaluationTask(context);
        reply.setEvaluationId(1);
        reply.setContent("谢谢您的信任");
        assertEquals(1, run(reply).getRet().getFlag());
        // The list is fetched with no time set, and the reply is checked on the entry whose id is
        // 1, the one just answered.
        for (Evaluation e : run(new GetEvaluateListTask(context)).getrList())
            if (e.evaluation_id == 1) assertEquals("谢谢您的信任", e.reply);
    }
}
