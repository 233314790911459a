/*
 * Holds one record as twenty-one public String fields with a getter and setter for each and no
 * other behavior; the accessors and the fields reach the same storage, so either path may be used
 * and no call order is required.
 */
package com.calnovik.facheck.model;

public class ClsFacheckList {
	/**
	 * Each field is null until set. id_kimper and id_kimper_convert are separate fields, and
	 * setting one never changes the other, so both must be set if both are read; likewise nama,
	 * dept and jabatan are filled independently of nama_pembuat, dept_pembuat and jabatan_pembuat.
	 */
	public String id, insert_by, id_kimper, nama, dept, jabatan, nrp, sudah_p2h, tidur_24_jam, 
	siap_bekerja, kondisi_fatigue_alarm, minum_obat, ada_masalah, jam_bangun, equip_no, datetime_input,
	alamat, nama_pembuat, dept_pembuat, jabatan_pembuat, id_kimper_convert;
	/**
	 * Getters return the stored reference with no default, so a field that was never set comes
	 * back as null rather than as an empty string.
	 */
	public String getAda_masalah() {
		return ada_masalah;
	}
	public String getAlamat() {
		return alamat;
	}
	public String getDatetime_input() {
		return datetime_input;
	}
	public String getDept() {
		return dept;
	}
	public String getDept_pembuat() {
		return dept_pembuat;
	}
	public String getEquip_no() {
		return equip_no;
	}
	public String getId() {
		return id;
	}
	public String getId_kimper() {
		return id_kimper;
	}
	public String getId_kimper_convert() {
		return id_kimper_convert;
	}
	public String getInsert_by() {
		return insert_by;
	}
	public String getJabatan() {
		return jabatan;
	}
	public String getJabatan_pembuat() {
		return jabatan_pembuat;
	}
	public String getJam_bangun() {
		return jam_bangun;
	}
	public String getKondisi_fatigue_alarm() {
		return kondisi_fatigue_alarm;
	}
	public String getMinum_obat() {
		return minum_obat;
	}
	public String getNama() {
		return nama;
	}
	public String getNama_pembuat() {
		return nama_pembuat;
	}
	public String getNrp() {
		return nrp;
	}
	public String getSiap_bekerja() {
		return siap_bekerja;
	}
	public String getSudah_p2h() {
		return sudah_p2h;
	}
	public String getTidur_24_jam() {
		return tidur_24_jam;
	}
	/**
	 * Setters accept any String, including null, empty or badly formed text; values such as
	 * jam_bangun, datetime_input and tidur_24_jam are not parsed or range-checked here.
	 */
	public void setAda_masalah(String ada_masalah) {
		this.ada_masalah = ada_masalah;
	}
	public void setAlamat(String alamat) {
		this.alamat = alamat;
	}
	public void setDatetime_input(String datetime_input) {
		this.datetime_input = datetime_input;
	}
	public void setDept(String dept) {
		this.dept = dept;
	}
	public void setDept_pembuat(String dept_pembuat) {
		this.dept_pembuat = dept_pembuat;
	}
	public void setEquip_no(String equip_no) {
		this.equip_no = equip_no;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setId_kimper(String id_kimper) {
		this.id_kimper = id_kimper;
	}
	public void setId_kimper_convert(String id_kimper_convert) {
		this.id_kimper_convert = id_kimper_convert;
	}
	public void setInsert_by(String insert_by) {
		this.insert_by = insert_by;
	}
	public void setJabatan(String jabatan) {
		this.jabatan = jabatan;
	}
	public void setJabatan_pembuat(String jabatan_pembuat) {
		this.jabatan_pembuat = jabatan_pembuat;
	}
	public void setJam_bangun(String jam_bangun) {
		this.jam_bangun = jam_bangun;
	}
	public void setKondisi_fatigue_alarm(String kondisi_fatigue_alarm) {
		this.kondisi_fatigue_alarm = kondisi_fatigue_alarm;
	}
	public void setMinum_obat(String minum_obat) {
		this.minum_obat = minum_obat;
	}
	public void setNama(String nama) {
		this.nama = nama;
	}
	public void setNama_pembuat(String nama_pembuat) {
		this.nama_pembuat = nama_pembuat;
	}
	public void setNrp(String nrp) {
		this.nrp = nrp;
	}
	public void setSiap_bekerja(String siap_bekerja) {
		this.siap_bekerja = siap_bekerja;
	}
	public void setSudah_p2h(String sudah_p2h) {
		this.sudah_p2h = sudah_p2h;
	}
	public void setTidur_24_jam(String tidur_24_jam) {
		this.tidur_24_jam = tidur_24_jam;
	}
	

}
