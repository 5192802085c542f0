/*
 * Checks seeded patients' blood pressure readings, case lists, case upload and advice lookup
 * against the stub server, logged in as the seeded doctor. Times are whole seconds since the
 * epoch. now is taken when the test instance is created, so windows such as now - 3 * DAY follow
 * the current clock. Uploaded cases stay on the shared server for later tests in the JVM.
 */
package com.belvetia.doctor.task;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.rpc.BloodPressInfo;
import com.belvetia.doctor.rpc.CaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** readings, cases and advice of the seeded patients */
@RunWith(RobolectricTestRunner.class)
public class HealthTaskTest {

    private static final int DAY = 86400;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Milliseconds divided by 1000 give Unix seconds, which fit the int time fields the tasks
     * take.
     */
    private final int now = (int) (System.currentTimeMillis() / 1000);

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    /**
     * A time of 0 asks for all of a patient's cases, and a later time only for those changed after
     * it.
     */
    private List<CaseInfo> cases(int patientId, int time) {
        GetCaseListByPatientIdTask task = new GetCaseListByPatientIdTask(context);
        task.setPatientId(patientId);
        task.setTime_n(time);
        return run(task).getRlist();
    }

    @Test
    public void readingsBetweenTwoTimesInOrder() {
        GetBloodPressDataTask task = new GetBloodPressDataTask(context);
        task.setPatientId(1);
        task.setTime_begin(now - 3 * DAY);
        task.setTime_end(now);
        List<BloodPressInfo> readings = run(task).getrList();
        assertEquals(3, readings.size());
        // Times must rise strictly, so readings come oldest first with no repeated time.
        for (int i = 1; i < readings.size(); i++) assertTrue(readings.get(i - 1).time < readings.get(i).time);
        assertTrue(readings.get(0).time >= now - 3 * DAY);
    }

    @Test
    public void casesChangedAfterATime() {
        assertEquals(2, cases(1, 0).size());
        List<CaseInfo> recent = cases(1, now - 5 * DAY);
        // Of patient 1's two cases, only case 2 falls within the last five days.
        assertEquals(1, recent.size());
        assertEquals(2, recent.get(0).case_id);
    }

    @Test
    public void uploadedCaseComesBackWithThePatientsCases() {
        UploadCaseTask task = new UploadCaseTask(context);
        task.setCaseInfo(new CaseInfo().setPatient_id(2).setDiagnosis("高血压1级"));
        assertEquals(1, run(task).getRet().getFlag());
        // The new case must come first in patient 2's list and carry doctor_id 1, the id these
        // tests expect for the seeded doctor.
        CaseInfo back = cases(2, 0).get(0);
        assertEquals("高血压1级", back.diagnosis);
        assertEquals(1, back.doctor_id);
    }

    @Test
    public void adviceById() {
        GetAdviceByIdTask task = new GetAdviceByIdTask(context);
        task.setAdviceId(2);
        // Advice 2 is expected to belong to patient 3.
        assertEquals(3, run(task).getDoctorAdviceInfo().patient_id);
    }
}
