/*
 * Checks the seeded doctor's patient list, patient details, adding and removing patients,
 * accepting requests, scoring and messages against the stub server. patientIds() reads page 1 of
 * the patient list into ids; the add, remove and accept tests use it to see membership change.
 * messages(type) fetches one message type: 1 and 2 each hold a single type, and 3 holds both plus
 * two more. The server is shared across tests, so the add test removes patient 6 again before it
 * ends.
 */
package com.belvetia.doctor.task;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.fail;
import static com.belvetia.doctor.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.rpc.Message;
import com.belvetia.doctor.rpc.PatientInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** patients and messages of the seeded doctor */
@RunWith(RobolectricTestRunner.class)
public class PatientTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    private List<Integer> patientIds() {
        GetPatientListTask task = new GetPatientListTask(context);
        task.setmPage(1);
        List<Integer> ids = new ArrayList<>();
        for (PatientInfo p : run(task).getRlist()) ids.add(p.patienid);
        return ids;
    }

    private List<Message> messages(int type) {
        GetMessageListTask task = new GetMessageListTask(context);
        task.setType(type);
        return run(task).getrList();
    }

    @Test
    public void patientListHoldsTheDoctorsPatients() {
        // Only checks that these seeded ids are present, so added patients from other tests do not
        // break it.
        assertTrue(patientIds().containsAll(Arrays.asList(1, 3, 4, 7)));
    }

    @Test
    public void patientInfoComesFromTheServer() {
        assertEquals("王芳", run(new GetPatientInfoTask(context, 3)).getPatientInfo().getPet_name());
    }

    @Test
    public void addedPatientJoinsTheListAndRemovedOneLeavesIt() {
        AddPatientTask add = new AddPatientTask(context);
        add.setPatientId(6);
        add.setPatientType(2);
        // After a successful add, the next list read must contain patient 6, and after the delete
        // it must not.
        assertEquals(1, run(add).getRet().getFlag());
        assertTrue(patientIds().contains(6));

        DelPatientTask del = new DelPatientTask(context);
        del.setPatientId(6);
        assertEquals(1, run(del).getRet().getFlag());
        assertFalse(patientIds().contains(6));
    }

    @Test
    public void agreedRequestIsDealtWithAndThePatientJoins() {
        AgreePatientRequestTask agree = new AgreePatientRequestTask(context);
        agree.setPatientId(10);
        agree.setPatientType(2);
        assertEquals(1, run(agree).getRet().getFlag());
        assertTrue(patientIds().contains(10));
        // Every type 2 message about patient 10 must now have isDeal 1. The loop checks nothing if
        // there is no such message.
        for (Message m : messages(2)) if (m.patient_id == 10) assertEquals(1, m.isDeal);
    }

    @Test
    public void scoreComesBackWithThePatient() {
        PatientScoreTask score = new PatientScoreTask(context);
        score.setPatientId(4);
        score.setScore(5);
        assertEquals(1, run(score).getRet().getFlag());
        // The score set here must be read back through the patient's details.
        assertEquals(5, run(new GetPatientInfoTask(context, 4)).getPatientInfo().getScore());
    }

    @Test
    public void anUnknownPatientFailsWithTheServersText() {
        PatientScoreTask score = new PatientScoreTask(context);
        score.setPatientId(999);
        score.setScore(5);
        // Patient 999 is unknown to the server, and getMessage() on the failure must return the
        // server's own text.
        assertEquals("没有这位病人", fail(score).getMessage());
    }

    @Test
    public void messagesComeByTheTypeEachScreenAsksFor() {
        List<Message> system = messages(1), requests = messages(2), box = messages(3);
        for (Message m : system) assertEquals(1, m.type);
        for (Message m : requests) assertEquals(2, m.type);
        // The type 3 box must hold as many items as types 1 and 2 together, plus two.
        assertEquals(system.size() + requests.size() + 2, box.size());
        // Only the two ends of the box are compared: the first must be no older than the last.
        assertTrue(box.get(0).time >= box.get(box.size() - 1).time);
    }
}
