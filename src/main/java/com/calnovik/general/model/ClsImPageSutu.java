/*
 * Holds one record as thirty-six public String fields, with a getter and a setter for each;
 * nothing here is computed, checked or converted. Callers fill an instance through the setters or
 * by writing the fields directly, since every field is public, and read it back either way. Every
 * field starts as null and stays null until set, so readers must treat each value as possibly
 * absent. No constructor is declared, so only the implicit no-argument one exists, and instances
 * share no state.
 */
package com.calnovik.general.model;

public class ClsImPageSutu {

    /**
     * Every value, including the numbered SisaCuti1 to SisaCuti3, is kept as text, and nothing
     * here parses it; a caller doing arithmetic or comparison must convert it itself and handle
     * null or malformed text.
     */
    public String Akhir;
	public String AlamatCuti;
	public String Awal;
	public String Catatan;
	public String CatatanHrga;
	public String CatatanPM;
	public String CutiKhusus;
	public String HRGA_Head;
	public String HR_Officer;
	public String Hari;
	public String Keperluan;
	public String Keterangan;
	public String NomorST;
	public String Nrp;
	public String NrpAtasan;
	public String Penginapan;
	public String PersetujuanAtasan;
	public String PersetujuanHr;
	public String PersetujuanHrga;
	public String PersetujuanPm;
	public String ProjectManager;
	public String SisaCuti1;
	public String SisaCuti2;
	public String SisaCuti3;
	public String SisaCuti_Besar;
	public String SisaCuti_Tahunan;
	public String TglPersetujuan;
	public String TglPersetujuanPM;
    public String TglValidasi;
	public String TglVerifikasi;
	public String Transport;
	public String Tujuan;
	public String Uang_Muka;
	public String VerifikasiHR;
	/**
	 * status and tglST are the only fields whose names start with a lowercase letter, while their
	 * accessors still use the capital form, as in getStatus and getTglST; anything that looks up
	 * fields by name must use the exact spelling and not assume the capital-first form the other
	 * fields use.
	 */
	public String status;
	public String tglST;

	/**
	 * Getters return the stored reference unchanged, so a field that was never set comes back as
	 * null and not as an empty string.
	 */
	public String getAkhir() {
		return Akhir;
	}

	public String getAlamatCuti() {
		return AlamatCuti;
	}

	public String getAwal() {
		return Awal;
	}

	public String getCatatan() {
		return Catatan;
	}

	public String getCatatanHrga() {
		return CatatanHrga;
	}

	public String getCatatanPM() {
		return CatatanPM;
	}

	public String getCutiKhusus() {
		return CutiKhusus;
	}

	public String getHRGA_Head() {
		return HRGA_Head;
	}

	public String getHR_Officer() {
		return HR_Officer;
	}

	public String getHari() {
		return Hari;
	}

	public String getKeperluan() {
		return Keperluan;
	}

	public String getKeterangan() {
		return Keterangan;
	}

	public String getNomorST() {
		return NomorST;
	}

	public String getNrp() {
		return Nrp;
	}

	public String getNrpAtasan() {
		return NrpAtasan;
	}

	public String getPenginapan() {
		return Penginapan;
	}

	public String getPersetujuanAtasan() {
		return PersetujuanAtasan;
	}

	public String getPersetujuanHr() {
		return PersetujuanHr;
	}

	public String getPersetujuanHrga() {
		return PersetujuanHrga;
	}

	public String getPersetujuanPm() {
		return PersetujuanPm;
	}

	public String getProjectManager() {
		return ProjectManager;
	}

	public String getSisaCuti1() {
		return SisaCuti1;
	}

	public String getSisaCuti2() {
		return SisaCuti2;
	}

	public String getSisaCuti3() {
		return SisaCuti3;
	}

	public String getSisaCuti_Besar() {
		return SisaCuti_Besar;
	}

	public String getSisaCuti_Tahunan() {
		return SisaCuti_Tahunan;
	}

	public String getStatus() {
		return status;
	}

	public String getTglPersetujuan() {
		return TglPersetujuan;
	}

	public String getTglPersetujuanPM() {
		return TglPersetujuanPM;
	}

	public String getTglST() {
		return tglST;
	}

	public String getTglValidasi() {
		return TglValidasi;
	}

	public String getTglVerifikasi() {
		return TglVerifikasi;
	}

	public String getTransport() {
		return Transport;
	}

	public String getTujuan() {
		return Tujuan;
	}

	public String getUang_Muka() {
		return Uang_Muka;
	}

	public String getVerifikasiHR() {
		return VerifikasiHR;
	}

	/**
	 * Setters store whatever they receive, including null and empty strings, with no trimming or
	 * checking; a later call simply overwrites the earlier value.
	 */
	public void setAkhir(String akhir) {
		Akhir = akhir;
	}

	public void setAlamatCuti(String alamatCuti) {
		AlamatCuti = alamatCuti;
	}

	public void setAwal(String awal) {
		Awal = awal;
	}

	public void setCatatan(String catatan) {
		Catatan = catatan;
	}

	public void setCatatanHrga(String catatanHrga) {
		CatatanHrga = catatanHrga;
	}

	public void setCatatanPM(String catatanPM) {
		CatatanPM = catatanPM;
	}

	public void setCutiKhusus(String cutiKhusus) {
		CutiKhusus = cutiKhusus;
	}

	/**
	 * The parameter has the same name as the field, so the this. qualifier is required; an
	 * unqualified HRGA_Head = HRGA_Head would assign the parameter to itself and leave the field
	 * unchanged. Setters whose parameter starts with a lowercase letter, such as setAkhir, don't
	 * need it.
	 */
	public void setHRGA_Head(String HRGA_Head) {
		this.HRGA_Head = HRGA_Head;
	}

	/**
	 * Same shadowing as in setHRGA_Head: without this. the field would silently stay null.
	 */
	public void setHR_Officer(String HR_Officer) {
		this.HR_Officer = HR_Officer;
	}

	public void setHari(String hari) {
		Hari = hari;
	}

	public void setKeperluan(String keperluan) {
		Keperluan = keperluan;
	}

	public void setKeterangan(String keterangan) {
		Keterangan = keterangan;
	}

	public void setNomorST(String nomorST) {
		NomorST = nomorST;
	}

	public void setNrp(String nrp) {
		Nrp = nrp;
	}

	public void setNrpAtasan(String nrpAtasan) {
		NrpAtasan = nrpAtasan;
	}

	public void setPenginapan(String penginapan) {
		Penginapan = penginapan;
	}

	public void setPersetujuanAtasan(String persetujuanAtasan) {
		PersetujuanAtasan = persetujuanAtasan;
	}

	public void setPersetujuanHr(String persetujuanHr) {
		PersetujuanHr = persetujuanHr;
	}

	public void setPersetujuanHrga(String persetujuanHrga) {
		PersetujuanHrga = persetujuanHrga;
	}

	public void setPersetujuanPm(String persetujuanPm) {
		PersetujuanPm = persetujuanPm;
	}

	public void setProjectManager(String projectManager) {
		ProjectManager = projectManager;
	}

	public void setSisaCuti1(String sisaCuti1) {
		SisaCuti1 = sisaCuti1;
	}

	public void setSisaCuti2(String sisaCuti2) {
		SisaCuti2 = sisaCuti2;
	}

	public void setSisaCuti3(String sisaCuti3) {
		SisaCuti3 = sisaCuti3;
	}

	public void setSisaCuti_Besar(String sisaCuti_Besar) {
		SisaCuti_Besar = sisaCuti_Besar;
	}

	public void setSisaCuti_Tahunan(String sisaCuti_Tahunan) {
		SisaCuti_Tahunan = sisaCuti_Tahunan;
	}

	/**
	 * The parameter also shadows the field here, as it does in setTglST below, so the this.
	 * qualifier must stay.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTglPersetujuan(String tglPersetujuan) {
		TglPersetujuan = tglPersetujuan;
	}

	public void setTglPersetujuanPM(String tglPersetujuanPM) {
		TglPersetujuanPM = tglPersetujuanPM;
	}

	public void setTglST(String tglST) {
		this.tglST = tglST;
	}

	public void setTglValidasi(String tglValidasi) {
		TglValidasi = tglValidasi;
	}

	public void setTglVerifikasi(String tglVerifikasi) {
		TglVerifikasi = tglVerifikasi;
	}

	public void setTransport(String transport) {
		Transport = transport;
	}

	public void setTujuan(String tujuan) {
		Tujuan = tujuan;
	}

	public void setUang_Muka(String uang_Muka) {
		Uang_Muka = uang_Muka;
	}

	public void setVerifikasiHR(String verifikasiHR) {
		VerifikasiHR = verifikasiHR;
	}
}
