/*
 * Carries a profile of sixteen values (fifteen strings and one boxed integer) plus a nested object
 * of the same class. An instance can be built empty and filled through setters or public fields,
 * or built in one step by the full constructor. Nothing is validated or derived, and each getter
 * returns its field unchanged.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsProfileHrga {

	public String nrp;
	public String nama;
	public String alamat;
	public String nomor_sd;
	public String periode_dinas;
	public String nomor_sc;
	public String periode_cuti;
	public String nomor_st;
	public String periode_tugas;
	/**
	 * sisa_cuti_tahunan and sisa_cuti_besar are strings, not numbers. Nothing in this class parses
	 * them, so a caller doing arithmetic must convert them and handle null or non-numeric text.
	 */
	public String sisa_cuti_tahunan;
	public String sisa_cuti_besar;
	public String bawa_keluarga;
	public String status_req_cuti;
	/**
	 * This is a boxed Integer, so it can be null. Unboxing it, as in int d =
	 * getHari_req_sebelum_cuti(), throws NullPointerException when nothing was set.
	 */
	public Integer hari_req_sebelum_cuti;
	public String distrik;
	public String status_tiket;


	/**
	 * Nested instance of the same class, null by default. The full constructor never sets it, so
	 * only setData or a direct write fills it. An outer object can wrap a profile here while its
	 * own fields stay null.
	 */
	public ClsProfileHrga data;

	/**
	 * Java drops the implicit no-argument constructor once another constructor is declared, so
	 * this one keeps new ClsProfileHrga() available. Every field starts null.
	 */
	public ClsProfileHrga() {
	}


	public String getAlamat() {
		return alamat;
	}

	public String getBawa_keluarga() {
		return bawa_keluarga;
	}

	/**
	 * A caller reading a wrapped profile must go through this getter first and check the result
	 * for null.
	 */
	public ClsProfileHrga getData() {
		return data;
	}

	public String getDistrik() {
		return distrik;
	}

	public Integer getHari_req_sebelum_cuti() {
		return hari_req_sebelum_cuti;
	}

	public String getNama() {
		return nama;
	}

	public String getNomor_sc() {
		return nomor_sc;
	}

	public String getNomor_sd() {
		return nomor_sd;
	}

	public String getNomor_st() {
		return nomor_st;
	}

	public String getNrp() {
		return nrp;
	}

	public String getPeriode_cuti() {
		return periode_cuti;
	}

	public String getPeriode_dinas() {
		return periode_dinas;
	}

	public String getPeriode_tugas() {
		return periode_tugas;
	}

	public String getSisa_cuti_besar() {
		return sisa_cuti_besar;
	}

	public String getSisa_cuti_tahunan() {
		return sisa_cuti_tahunan;
	}

	public String getStatus_req_cuti() {
		return status_req_cuti;
	}

	public String getStatus_tiket() {
		return status_tiket;
	}

	public void setAlamat(String alamat) {
		this.alamat = alamat;
	}

	public void setBawa_keluarga(String bawa_keluarga) {
		this.bawa_keluarga = bawa_keluarga;
	}

	public void setData(ClsProfileHrga data) {
		this.data = data;
	}

	public void setDistrik(String distrik) {
		this.distrik = distrik;
	}

	public void setHari_req_sebelum_cuti(Integer hari_req_sebelum_cuti) {
		this.hari_req_sebelum_cuti = hari_req_sebelum_cuti;
	}

	public void setNama(String nama) {
		this.nama = nama;
	}

	public void setNomor_sc(String nomor_sc) {
		this.nomor_sc = nomor_sc;
	}

	public void setNomor_sd(String nomor_sd) {
		this.nomor_sd = nomor_sd;
	}

	public void setNomor_st(String nomor_st) {
		this.nomor_st = nomor_st;
	}

	public void setNrp(String nrp) {
		this.nrp = nrp;
	}

	public void setPeriode_cuti(String periode_cuti) {
		this.periode_cuti = periode_cuti;
	}

	public void setPeriode_dinas(String periode_dinas) {
		this.periode_dinas = periode_dinas;
	}

	public void setPeriode_tugas(String periode_tugas) {
		this.periode_tugas = periode_tugas;
	}

	public void setSisa_cuti_besar(String sisa_cuti_besar) {
		this.sisa_cuti_besar = sisa_cuti_besar;
	}

	public void setSisa_cuti_tahunan(String sisa_cuti_tahunan) {
		this.sisa_cuti_tahunan = sisa_cuti_tahunan;
	}

	public void setStatus_req_cuti(String status_req_cuti) {
		this.status_req_cuti = status_req_cuti;
	}

	public void setStatus_tiket(String status_tiket) {
		this.status_tiket = status_tiket;
	}

	/**
	 * Assigns the sixteen arguments to the same-named fields in declaration order and leaves data
	 * null. Fifteen parameters are Strings, so swapping two of them, such as nomor_sd and
	 * nomor_sc, still compiles and silently stores each value in the wrong field.
	 */
	public ClsProfileHrga(String nrp, String nama, String alamat, String nomor_sd, String periode_dinas, String nomor_sc, String periode_cuti, String nomor_st, String periode_tugas, String sisa_cuti_tahunan, String sisa_cuti_besar, String bawa_keluarga, String status_req_cuti, Integer hari_req_sebelum_cuti, String distrik, String status_tiket) {
		this.nrp = nrp;
		this.nama = nama;
		this.alamat = alamat;
		this.nomor_sd = nomor_sd;
		this.periode_dinas = periode_dinas;
		this.nomor_sc = nomor_sc;
		this.periode_cuti = periode_cuti;
		this.nomor_st = nomor_st;
		this.periode_tugas = periode_tugas;
		this.sisa_cuti_tahunan = sisa_cuti_tahunan;
		this.sisa_cuti_besar = sisa_cuti_besar;
		this.bawa_keluarga = bawa_keluarga;
		this.status_req_cuti = status_req_cuti;
		this.hari_req_sebelum_cuti = hari_req_sebelum_cuti;
		this.distrik = distrik;
		this.status_tiket = status_tiket;
	}
}
