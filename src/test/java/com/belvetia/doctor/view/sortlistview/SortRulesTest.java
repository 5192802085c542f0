/*
 * Tests two sorting rules of the sortlistview package: CharacterParser turns Chinese characters
 * into toneless pinyin and leaves digits and Latin letters as they are, and the medicine and
 * patient comparators both put lettered entries in alphabetical order with every "#" entry after
 * them.
 */
package com.belvetia.doctor.view.sortlistview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SortRulesTest {

    @Test
    public void chineseBecomesToneless_pinyin_otherCharactersStay() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("zhangsan", parser.getSelling("张三"));
        // The ü of 吕 is expected as "v", the usual way to type it in plain ASCII pinyin.
        assertEquals("lvbo", parser.getSelling("吕博"));
        assertEquals("999ganmaoling", parser.getSelling("999感冒灵"));
        assertEquals("Vc", parser.getSelling("Vc"));
    }

    @Test
    public void comparatorsOrderByLetter_withHashLast() {
        List<SortModel> medicines = new ArrayList<SortModel>();
        List<SortPatientModel> patients = new ArrayList<SortPatientModel>();
        // The same five letters go into both lists, so one expected order checks both comparators,
        // and the two "#" entries show that ties stay at the end.
        for (String letter : new String[] { "#", "Z", "A", "#", "M" }) {
            SortModel m = new SortModel();
            m.setSortLetters(letter);
            medicines.add(m);
            SortPatientModel p = new SortPatientModel();
            p.setSortLetters(letter);
            patients.add(p);
        }
        Collections.sort(medicines, new PinyinMedicineComparator());
        Collections.sort(patients, new PinyinPatientComparator());
        List<String> want = Arrays.asList("A", "M", "Z", "#", "#");
        List<String> gotMedicines = new ArrayList<String>();
        List<String> gotPatients = new ArrayList<String>();
        // Only the sort letters are compared, since nothing else is set on the models.
        for (int i = 0; i < want.size(); i++) {
            gotMedicines.add(medicines.get(i).getSortLetters());
            gotPatients.add(patients.get(i).getSortLetters());
        }
        assertEquals(want, gotMedicines);
        assertEquals(want, gotPatients);
    }
}
