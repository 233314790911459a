/*
 * Holds nine string fields, each with a plain getter and setter that add no checks.
 */
package com.calnovik.general.model;

public class ClsWoDaily {

	public String district;
	public String link;
	/**
	 * listfleet is a single string, not a list; this class defines no separator or format for its
	 * contents, so callers must agree on one themselves.
	 */
	public String listfleet;
	public String lokasi;
	public String pid;
	public String pit;
	public String status;
	/**
	 * tanggal is stored as text with no parsing, so sorting or comparing records by it uses string
	 * order unless the caller converts it first.
	 */
	public String tanggal;
	public String wo_number;

	public String getDistrict() {
		return district;
	}

	public String getLink() {
		return link;
	}

	public String getListfleet() {
		return listfleet;
	}

	public String getLokasi() {
		return lokasi;
	}

	public String getPid() {
		return pid;
	}

	public String getPit() {
		return pit;
	}

	public String getStatus() {
		return status;
	}

	public String getTanggal() {
		return tanggal;
	}

	public String getWo_number() {
		return wo_number;
	}

	/**
	 * Setters store their argument unchanged, null and empty strings included.
	 */
	public void setDistrict(String district) {
		this.district = district;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setListfleet(String listfleet) {
		this.listfleet = listfleet;
	}

	public void setLokasi(String lokasi) {
		this.lokasi = lokasi;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPit(String pit) {
		this.pit = pit;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTanggal(String tanggal) {
		this.tanggal = tanggal;
	}

	public void setWo_number(String wo_number) {
		this.wo_number = wo_number;
	}

}
