/*
 * Holds one patient row for the letter-grouped list: name, avatar URL in head_portrait,
 * patient_id, and sortLetters. The first character of sortLetters picks the row's group, and
 * PinyinPatientComparator orders rows by its whole value.
 */
package com.belvetia.doctor.view.sortlistview;

/**
 * 患者列表的一行：姓名、头像、患者id和拼音首字母
 */
public class SortPatientModel {

	private String name;
	private String head_portrait;
	private int patient_id;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHead_portrait() {
		return head_portrait;
	}

	public void setHead_portrait(String head_portrait) {
		this.head_portrait = head_portrait;
	}

	public int getPatient_id() {
		return patient_id;
	}

	public void setPatient_id(int patient_id) {
		this.patient_id = patient_id;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
