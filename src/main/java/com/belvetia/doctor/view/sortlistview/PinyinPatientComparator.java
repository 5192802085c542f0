/*
 * Orders patients by their whole sortLetters string for the letter-grouped patient list. "#" goes
 * after every other value, and any other pair uses String's natural order.
 */
package com.belvetia.doctor.view.sortlistview;

import java.util.Comparator;

/**
 * 按首字母排序患者，"#"排在最后
 */
public class PinyinPatientComparator implements Comparator<SortPatientModel> {

	public int compare(SortPatientModel o1, SortPatientModel o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("#")) {
			return 1;
		} else if (o2.getSortLetters().equals("#")) {
			return -1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}
}
