/*
 * Checks medicine search, collecting, the collection list and prescription editing for the seeded
 * doctor against the stub server. Search returns at most ten results a page: an empty keyword
 * gives 10 on page 1 and 2 on page 2. ids() reduces a result to its medicine ids in order, so
 * lists can be compared as numbers. Both operate tasks use 1 to add and 2 to remove. Changes
 * persist on the shared server, so the add-and-remove test puts prescription 1 back as it found
 * it.
 */
package com.belvetia.doctor.task;

import static com.belvetia.doctor.TestServer.PASSWORD;
import static com.belvetia.doctor.TestServer.PHONE;
import static com.belvetia.doctor.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvetia.doctor.TestServer;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.Prescription;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** medicines, the collection and prescriptions of the seeded doctor */
@RunWith(RobolectricTestRunner.class)
public class MedicineTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.storeLogin(context, PHONE, PASSWORD);
    }

    private static List<Integer> ids(List<Medicine> medicines) {
        List<Integer> ids = new ArrayList<>();
        for (Medicine m : medicines) ids.add(m.medicine_id);
        return ids;
    }

    @Test
    public void searchFindsByKeywordTenAPage() {
        // Exactly four results, each of whose names must contain the keyword.
        List<Medicine> found = run(new SearchMedicineTask(context, "沙坦", 1)).getMList();
        assertEquals(4, found.size());
        for (Medicine m : found) assertTrue(m.name.contains("沙坦"));
        assertEquals(10, run(new SearchMedicineTask(context, "", 1)).getMList().size());
        assertEquals(2, run(new SearchMedicineTask(context, "", 2)).getMList().size());
    }

    @Test
    public void collectedMedicineComesBackCollected() {
        // Collects medicine 12, then expects the search for that name to return it first with
        // collect_flag 1.
        assertEquals(1, run(new CollectMedicineTask(context, 12, 1)).getRet().getFlag());
        assertEquals(1, run(new SearchMedicineTask(context, "阿司匹林", 1)).getMList().get(0).collect_flag);
    }

    @Test
    public void collectionHoldsTheCollectedAfterMaxId() {
        // Max id 0 returns the whole collection, which must include 1, 3 and 5, all flagged
        // collected.
        List<Medicine> all = run(new GetCollectMedicineTask(context, 0)).getMList();
        assertTrue(ids(all).containsAll(Arrays.asList(1, 3, 5)));
        for (Medicine m : all) assertEquals(1, m.collect_flag);
        // With max id 3, medicine 3 itself must be left out.
        assertFalse(ids(run(new GetCollectMedicineTask(context, 3)).getMList()).contains(3));
    }

    @Test
    public void prescriptionIsMadeThenDeleted() {
        assertEquals(1, run(new OperatePrescriptionTask(context, "降压新方", null, 1)).getRet().getFlag());
        Prescription made = null;
        // Finds the new prescription by name. If no name matches, made stays null and the delete
        // line throws NullPointerException.
        for (Prescription p : run(new GetPrescriptionTask(context)).getMList()) if (p.name.equals("降压新方")) made = p;

        // Deleting passes an empty name, a one-element id list and action 2.
        run(new OperatePrescriptionTask(context, "", Collections.singletonList(made.prescription_id), 2));
        for (Prescription p : run(new GetPrescriptionTask(context)).getMList()) assertFalse(p.name.equals("降压新方"));
    }

    @Test
    public void medicinesAreAddedToAndRemovedFromAPrescription() {
        List<Integer> added = Arrays.asList(9, 11);
        assertEquals(1, run(new OperatePrescriptionMedicineTask(context, 1, added, 1)).getRet().getFlag());
        // Prescription 1 holds medicines 1 and 6, and added ids follow them in the order given.
        // Removing the same ids restores 1 and 6.
        assertEquals(Arrays.asList(1, 6, 9, 11), ids(run(new GetPrescriptionMedicineTask(context, 1)).getMedicineList()));
        assertEquals(1, run(new OperatePrescriptionMedicineTask(context, 1, added, 2)).getRet().getFlag());
        assertEquals(Arrays.asList(1, 6), ids(run(new GetPrescriptionMedicineTask(context, 1)).getMedicineList()));
    }
}
