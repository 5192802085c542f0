/*
 * Holds one medicine row for the checked list. It carries display text, a sortLetters string whose
 * first character picks the row's letter group, and an int checked flag that the adapter treats as
 * checked only when it is 1. It also holds ids and URLs, exposed through getters and setters;
 * collected and image_url have setters only.
 */
package com.belvetia.doctor.view.sortlistview;

/**
 * 药品列表的一行：药品信息、拼音首字母和勾选状态
 */
public class SortModel {

	private String name;
	private String sortLetters;
	/**
	 * 1 means checked. SortCheckedAdapter flips it between 0 and 1 when the mark is tapped.
	 */
	private int checked;
	private int collected;
	private String factory;
	private String price;
	private String image_url;
	private String link_url;
	private int medicine_id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public void setCollected(int collected) {
		this.collected = collected;
	}

	public String getFactory() {
		return factory;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public int getMedicine_id() {
		return medicine_id;
	}

	public void setMedicine_id(int medicine_id) {
		this.medicine_id = medicine_id;
	}
}
