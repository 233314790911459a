/*
 * Holds one record of twelve strings and five ints. It can be built all at once through the long
 * constructor, or empty through the no-arg constructor and then filled through setters or the
 * public fields. Accessors add no logic.
 */
package com.calnovik.general.model;

public class ClsValidasiAkhirCuti {

	/**
	 * Takes eighteen arguments and copies them into fields with no checks, so any string argument
	 * may be null and the int arguments are stored whatever their sign.
	 */
	public ClsValidasiAkhirCuti(String akhir, String hasil, String pid, String nrp, String district, String awal,
			String tanggal_st, String tujuan, String keperluan, String periode_tugas, String alamat_cuti,
			String keterangan, String hasil2, int clapangan, int ctahunan, int cbesar, int perjalanan,
			int kompensasi) {
		super();
		this.akhir = akhir;
		this.hasil = hasil;
		this.pid = pid;
		this.nrp = nrp;
		this.district = district;
		this.awal = awal;
		this.tanggal_st = tanggal_st;
		this.tujuan = tujuan;
		this.keperluan = keperluan;
		this.periode_tugas = periode_tugas;
		this.alamat_cuti = alamat_cuti;
		this.keterangan = keterangan;
		this.hasil = hasil2;
		this.clapangan = clapangan;
		this.ctahunan = ctahunan;
		this.cbesar = cbesar;
		this.perjalanan = perjalanan;
		this.kompensasi = kompensasi;
	}

	/**
	 * Lets an instance be created empty, with every string null and every int 0, and filled later
	 * through setters or direct field writes.
	 */
	public ClsValidasiAkhirCuti() {
		super();
	}

	/**
	 * The fields sit below the constructors, which changes nothing: none has an initializer, so
	 * each is null or 0 before any constructor body runs.
	 */
	public String akhir;
	public String hasil;
	public String pid;
	public String nrp;
	public String district;
	public String awal;
	public String tanggal_st;
	public String tujuan;
	public String keperluan;
	public String periode_tugas;
	public String alamat_cuti;
	public String keterangan;
	/**
	 * clapangan, ctahunan, cbesar, perjalanan and kompensasi are plain ints with no range check;
	 * on an instance from the no-arg constructor they read 0 until set.
	 */
	public int clapangan;
	public int ctahunan;
	public int cbesar;
	public int perjalanan;
	public int kompensasi;

	/**
	 * Getters return the stored field unchanged, with no null substitution, unlike the
	 * ApiContainer-backed getters in other models.
	 */
	public String getAkhir() {
		return akhir;
	}

	public String getAlamat_cuti() {
		return alamat_cuti;
	}

	public String getAwal() {
		return awal;
	}

	public int getCbesar() {
		return cbesar;
	}

	public int getClapangan() {
		return clapangan;
	}

	public int getCtahunan() {
		return ctahunan;
	}

	public String getDistrict() {
		return district;
	}

	public String getHasil() {
		return hasil;
	}

	public String getKeperluan() {
		return keperluan;
	}

	public String getKeterangan() {
		return keterangan;
	}

	public int getKompensasi() {
		return kompensasi;
	}

	public String getNrp() {
		return nrp;
	}

	public String getPeriode_tugas() {
		return periode_tugas;
	}

	public int getPerjalanan() {
		return perjalanan;
	}

	public String getPid() {
		return pid;
	}

	public String getTanggal_st() {
		return tanggal_st;
	}

	public String getTujuan() {
		return tujuan;
	}

	/**
	 * Setters overwrite the field directly and return nothing; because the fields are public,
	 * direct writes have the same effect.
	 */
	public void setAkhir(String akhir) {
		this.akhir = akhir;
	}

	public void setAlamat_cuti(String alamat_cuti) {
		this.alamat_cuti = alamat_cuti;
	}

	public void setAwal(String awal) {
		this.awal = awal;
	}

	public void setCbesar(int cbesar) {
		this.cbesar = cbesar;
	}

	public void setClapangan(int clapangan) {
		this.clapangan = clapangan;
	}

	public void setCtahunan(int ctahunan) {
		this.ctahunan = ctahunan;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setHasil(String hasil) {
		this.hasil = hasil;
	}

	public void setKeperluan(String keperluan) {
		this.keperluan = keperluan;
	}

	public void setKeterangan(String keterangan) {
		this.keterangan = keterangan;
	}

	public void setKompensasi(int kompensasi) {
		this.kompensasi = kompensasi;
	}

	public void setNrp(String nrp) {
		this.nrp = nrp;
	}

	public void setPeriode_tugas(String periode_tugas) {
		this.periode_tugas = periode_tugas;
	}

	public void setPerjalanan(int perjalanan) {
		this.perjalanan = perjalanan;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTanggal_st(String tanggal_st) {
		this.tanggal_st = tanggal_st;
	}

	public void setTujuan(String tujuan) {
		this.tujuan = tujuan;
	}

}
