/*
 * Holds one record as twelve public String fields and an Integer status, with a getter and setter
 * for each; nothing is computed or checked, so a value written through a field or through its
 * accessor is read back unchanged by the other.
 */
package com.calnovik.facheck.model;

public class ClsFaCheckVerFTW {
	/**
	 * Every field starts as null and stays null until assigned; values such as jumlah_jam_tidur
	 * and datetime are kept as raw text, so a caller needing a number or a time must parse them
	 * itself.
	 */
	public String pid, equip_no, nama, nrp, alamat, datetime, datetime_input, jam_bangun, jumlah_jam_tidur, tempat_tinggal, ada_obat, ada_masalah;
	public Integer status;

	public String getAda_masalah() {
		return ada_masalah;
	}
	public String getAda_obat() {
		return ada_obat;
	}
	public String getAlamat() {
		return alamat;
	}
	public String getDatetime() {
		return datetime;
	}
	public String getDatetime_input() {
		return datetime_input;
	}
	public String getEquip_no() {
		return equip_no;
	}
	public String getJam_bangun() {
		return jam_bangun;
	}
	public String getJumlah_jam_tidur() {
		return jumlah_jam_tidur;
	}
	public String getNama() {
		return nama;
	}
	public String getNrp() {
		return nrp;
	}
	public String getPid() {
		return pid;
	}
	/**
	 * Returns the boxed Integer, which may be null; unboxing it to int without a check throws
	 * NullPointerException.
	 */
	public Integer getStatus() {
		return status;
	}
	public String getTempat_tinggal() {
		return tempat_tinggal;
	}
	public void setAda_masalah(String ada_masalah) {
		this.ada_masalah = ada_masalah;
	}
	public void setAda_obat(String ada_obat) {
		this.ada_obat = ada_obat;
	}
	public void setAlamat(String alamat) {
		this.alamat = alamat;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public void setDatetime_input(String datetime_input) {
		this.datetime_input = datetime_input;
	}
	public void setEquip_no(String equip_no) {
		this.equip_no = equip_no;
	}
	public void setJam_bangun(String jam_bangun) {
		this.jam_bangun = jam_bangun;
	}
	public void setJumlah_jam_tidur(String jumlah_jam_tidur) {
		this.jumlah_jam_tidur = jumlah_jam_tidur;
	}
	public void setNama(String nama) {
		this.nama = nama;
	}
	public void setNrp(String nrp) {
		this.nrp = nrp;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTempat_tinggal(String tempat_tinggal) {
		this.tempat_tinggal = tempat_tinggal;
	}

}
