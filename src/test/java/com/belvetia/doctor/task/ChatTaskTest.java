/*
 * Checks the seeded doctor's inquiry and chat tasks against the stub server. It covers list
 * ordering, sending text and a picture, one chat row per patient, and paging a chat record by
 * message id. Each test stores the seeded credentials first, so tasks act as that doctor. send()
 * always targets patient 1 in inquiry 1 and returns the ChatInfo the server echoes. The tests rely
 * on seeded data, such as patient 3 having chats and inquiry 3 carrying a known pet_name.
 */
package com.belvetia.doctor.task;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.rpc.AskInfo;
import com.belvetia.doctor.rpc.ChatInfo;
import com.belvetia.doctor.rpc.ChatListInfo;
import com.belvetia.doctor.rpc.SengMsgInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** inquiries and chats of the seeded doctor */
@RunWith(RobolectricTestRunner.class)
public class ChatTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    private ChatInfo send(SengMsgInfo msg) {
        return run(new SendMessageAndGetChatTask(context, msg.setPatientId(1).setAsk_id(1))).getChatInfo();
    }

    @Test
    public void askListIsNewestFirstWithThePatientsNames() {
        GetAskDoctorListTask task = new GetAskDoctorListTask(context);
        task.setmPage(1);
        List<AskInfo> asks = run(task).getRlist();
        // last_time must never rise along the list, so the order is newest first and ties are
        // allowed.
        for (int i = 1; i < asks.size(); i++) assertTrue(asks.get(i - 1).last_time >= asks.get(i).last_time);
        assertTrue(asks.stream().anyMatch(a -> a.ask_id == 3 && "Amy林".equals(a.pet_name)));
    }

    @Test
    public void sentTextComesBackInTheAskRecord() {
        ChatInfo sent = send(new SengMsgInfo().setType(1).setContent("建议加服一片缬沙坦"));
        assertEquals(0, sent.belong);
        // Asking from one second before the sent time includes the new message. Every returned
        // record must be no older than it, and the last one must be its text.
        List<ChatInfo> after = run(new GetAskRecordTask(context, 1, sent.time - 1)).getRlist();
        for (ChatInfo c : after) assertTrue(c.time >= sent.time);
        assertEquals("建议加服一片缬沙坦", after.get(after.size() - 1).content);
    }

    @Test
    public void sentPictureIsServedBackAtItsUrl() throws Exception {
        // A small byte array sent as a type 2 message. Both returned URLs must serve exactly these
        // bytes.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        ChatInfo sent = send(new SengMsgInfo().setType(2).setImage(jpeg));
        assertEquals(2, sent.type);
        // Downloads straight from the stub server with java.net.URL, bypassing the app's task
        // layer.
        assertArrayEquals(jpeg, new URL(sent.small_img).openStream().readAllBytes());
        assertArrayEquals(jpeg, new URL(sent.big_img).openStream().readAllBytes());
    }

    @Test
    public void chatListHasOneRowPerPatient() {
        GetChatListTask task = new GetChatListTask(context);
        task.setmPage(1);
        Set<Integer> patients = new HashSet<>();
        // Set.add returns false on a repeat, so a second row for any patient fails this assert.
        for (ChatListInfo c : run(task).getRlist()) assertTrue(patients.add(c.patient_id));
        assertTrue(patients.contains(3));
    }

    @Test
    public void chatRecordPagesByMessageId() {
        // With no message ids set, the full record of patient 3 is fetched and used as the
        // reference for both paged calls.
        GetChatRecordTask newest = new GetChatRecordTask(context);
        newest.setmPatientId(3);
        List<ChatInfo> all = run(newest).getRlist();
        ChatInfo first = all.get(0), last = all.get(all.size() - 1);

        GetChatRecordTask after = new GetChatRecordTask(context);
        after.setmPatientId(3);
        // Direction 1 with the first message's id as max must return every message after it, which
        // is all but the first.
        after.setmMaxMsgId(first.msg_id);
        after.setDirect(1);
        assertEquals(all.subList(1, all.size()), run(after).getRlist());

        GetChatRecordTask before = new GetChatRecordTask(context);
        before.setmPatientId(3);
        // The last message's id as min, with the default direction, must return every message
        // before it, which is all but the last.
        before.setmMinMsgId(last.msg_id);
        assertEquals(all.subList(0, all.size() - 1), run(before).getRlist());
    }
}
