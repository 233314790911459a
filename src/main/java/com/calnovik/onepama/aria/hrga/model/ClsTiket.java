/*
 * Holds one ticket record of twenty-one String fields declared together, plus a list of ClsTiket
 * so a record can carry nested records of the same shape. Every field is public and has a plain
 * getter and setter. No accessor converts or checks its value, so dates and codes stay in whatever
 * text form they arrive.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

/**
 * The sample keys in the block comment match the field names exactly. nrp, nama and
 * TravelAuthorizeNo are declared but missing from the sample, so they stay null when filled from
 * data shaped like it.
 */
public class ClsTiket {

	/*
	* "area": "CY",
                "berangkat": "17-08-2016",
                "class_pesawat": "Economy",
                "dari": "PKY",
                "district": "TJ",
                "for_tiket": "beli",
                "ga_non_ga": "Batal",
                "keterangan": "Delayed",
                "kode_booking": "JT124",
                "maskapai": "Sriwijaya",
                "nomor_st": "NST-8888-2016-8888",
                "pid": "PTRI-2016-08-08-8888-ECN11",
                "site": "BP",
                "status": "Done",
                "tanggal": "08-08-2016",
                "tujuan": "KPG",
                "umur": "Anak",
                "url_maskapai": "www.sriwijaya.com"
	* */


	public String pid, TravelAuthorizeNo,tanggal,nomor_st ,nrp,nama,umur,dari,tujuan,
	for_tiket,berangkat,ga_non_ga, kode_booking,site,district,area,maskapai,class_pesawat,status, url_maskapai, keterangan;

	public String getArea() {
		return area;
	}

	/**
	 * berangkat and tanggal hold day-month-year text as in the sample. Nothing here parses them,
	 * so sorting them as strings orders them by day first, not by date.
	 */
	public String getBerangkat() {
		return berangkat;
	}

	public String getClass_pesawat() {
		return class_pesawat;
	}

	public String getDari() {
		return dari;
	}

	public String getDistrict() {
		return district;
	}

	public String getFor_tiket() {
		return for_tiket;
	}

	public String getGa_non_ga() {
		return ga_non_ga;
	}

	public String getKeterangan() {
		return keterangan;
	}

	public String getKode_booking() {
		return kode_booking;
	}

	public String getMaskapai() {
		return maskapai;
	}

	public String getNama() {
		return nama;
	}

	public String getNomor_st() {
		return nomor_st;
	}

	public String getNrp() {
		return nrp;
	}

	public String getPid() {
		return pid;
	}

	public String getSite() {
		return site;
	}

	public String getStatus() {
		return status;
	}

	public String getTanggal() {
		return tanggal;
	}

	/**
	 * Reads the tiket field declared at the bottom of the class, which Java allows. It is null
	 * until setTiket or a direct write assigns it.
	 */
	public List<ClsTiket> getTiket() {
		return tiket;
	}

	/**
	 * JavaBeans introspection names this property travelAuthorizeNo while the field keeps its
	 * capital T. Mapping by field and mapping by accessor therefore give different key spellings.
	 */
	public String getTravelAuthorizeNo() {
		return TravelAuthorizeNo;
	}

	public String getTujuan() {
		return tujuan;
	}

	public String getUmur() {
		return umur;
	}

	public String getUrl_maskapai() {
		return url_maskapai;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBerangkat(String berangkat) {
		this.berangkat = berangkat;
	}

	public void setClass_pesawat(String class_pesawat) {
		this.class_pesawat = class_pesawat;
	}

	public void setDari(String dari) {
		this.dari = dari;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setFor_tiket(String for_tiket) {
		this.for_tiket = for_tiket;
	}

	public void setGa_non_ga(String ga_non_ga) {
		this.ga_non_ga = ga_non_ga;
	}

	public void setKeterangan(String keterangan) {
		this.keterangan = keterangan;
	}

	public void setKode_booking(String kode_booking) {
		this.kode_booking = kode_booking;
	}

	public void setMaskapai(String maskapai) {
		this.maskapai = maskapai;
	}

	public void setNama(String nama) {
		this.nama = nama;
	}

	public void setNomor_st(String nomor_st) {
		this.nomor_st = nomor_st;
	}

	public void setNrp(String nrp) {
		this.nrp = nrp;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTanggal(String tanggal) {
		this.tanggal = tanggal;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so edits to that list show through
	 * getTiket.
	 */
	public void setTiket(List<ClsTiket> tiket) {
		this.tiket = tiket;
	}

	/**
	 * The parameter differs from the field only in its first letter, so the assignment reaches the
	 * field without this. Renaming the parameter to TravelAuthorizeNo would make it assign to
	 * itself and leave the field unchanged.
	 */
	public void setTravelAuthorizeNo(String travelAuthorizeNo) {
		TravelAuthorizeNo = travelAuthorizeNo;
	}

	public void setTujuan(String tujuan) {
		this.tujuan = tujuan;
	}

	public void setUmur(String umur) {
		this.umur = umur;
	}

	public void setUrl_maskapai(String url_maskapai) {
		this.url_maskapai = url_maskapai;
	}

	/**
	 * Declared after the methods but used by getTiket and setTiket. Each entry is itself a
	 * ClsTiket whose own tiket list may hold further entries.
	 */
	public List<ClsTiket> tiket;
}
