/*
 * Holds one user-setting record as sixteen public strings, five booleans and one int, each with a
 * getter and setter. Setters store raw values. Three getters, for EMP_NAME, NAMA_ATASAN and
 * NRP_ATASAN, return their field through ApiContainer.valueOrEmpty, while every other getter
 * returns the field as is. Code that reads the public fields directly skips that call.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsUserSettingSAP {

	public String DEPT_CODE;
	public String DEPT_DESC;
	public String DISTRICT;
	public String DIV_CODE;
	public String EMP_NAME;
	public String GP;
	/**
	 * IS_WAJIB_FOTO is held as a string, not a boolean, so callers must compare its text rather
	 * than test it as a flag.
	 */
	public String IS_WAJIB_FOTO;
	public String JENIS_TEMUAN;
	public String NAME;
	public String NAMA_ATASAN;
	public String NRP;
	public String NRP_ATASAN;
	public String NRP_SECONDARY;
	public String PROFILE;
	public String REVIEW_DISTRICT;
	public String TRANS_DISTRICT;
	/**
	 * The five boolean fields start false on a new instance, so a record that was never filled
	 * reads as every flag off.
	 */
	public boolean ALIHKAN_APPROVAL;
	public boolean HIGHRISK_ONLY;
	public boolean REVIEW_PROFILE;
	public boolean TICKET_DIAMBIL;
	public boolean TICKET_DIBUAT;
	/**
	 * PTS_PROFILE is the only int field and starts at 0 until set.
	 */
	public int PTS_PROFILE;

	public String getDEPT_CODE() {
		return DEPT_CODE;
	}

	public String getDEPT_DESC() {
		return DEPT_DESC;
	}

	public String getDISTRICT() {
		return DISTRICT;
	}

	public String getDIV_CODE() {
		return DIV_CODE;
	}

	/**
	 * Returns EMP_NAME through ApiContainer.valueOrEmpty rather than the raw field; setEMP_NAME
	 * stores the raw value, so the helper is applied only on read.
	 */
	public String getEMP_NAME() {
		return ApiContainer.valueOrEmpty(EMP_NAME);
	}

	public String getGP() {
		return GP;
	}

	public String getIS_WAJIB_FOTO() {
		return IS_WAJIB_FOTO;
	}

	public String getJENIS_TEMUAN() {
		return JENIS_TEMUAN;
	}

	/**
	 * Same read path as getEMP_NAME: NAMA_ATASAN is passed through ApiContainer.valueOrEmpty each
	 * time it is read.
	 */
	public String getNAMA_ATASAN() {
		return ApiContainer.valueOrEmpty(NAMA_ATASAN);
	}

	public String getNAME() {
		return NAME;
	}

	public String getNRP() {
		return NRP;
	}

	/**
	 * NRP_ATASAN is read through ApiContainer.valueOrEmpty, while getNRP and getNRP_SECONDARY
	 * return their fields directly, so the three NRP getters do not share one read path.
	 */
	public String getNRP_ATASAN() {
		return ApiContainer.valueOrEmpty(NRP_ATASAN);
	}

	public String getNRP_SECONDARY() {
		return NRP_SECONDARY;
	}

	public String getPROFILE() {
		return PROFILE;
	}

	public int getPTS_PROFILE() {
		return PTS_PROFILE;
	}

	public String getREVIEW_DISTRICT() {
		return REVIEW_DISTRICT;
	}

	public String getTRANS_DISTRICT() {
		return TRANS_DISTRICT;
	}

	public boolean isALIHKAN_APPROVAL() {
		return ALIHKAN_APPROVAL;
	}

	public boolean isHIGHRISK_ONLY() {
		return HIGHRISK_ONLY;
	}

	public boolean isREVIEW_PROFILE() {
		return REVIEW_PROFILE;
	}

	public boolean isTICKET_DIAMBIL() {
		return TICKET_DIAMBIL;
	}

	public boolean isTICKET_DIBUAT() {
		return TICKET_DIBUAT;
	}

	/**
	 * Setters assign their argument unchanged, null included; none calls ApiContainer.
	 */
	public void setALIHKAN_APPROVAL(boolean aLIHKAN_APPROVAL) {
		ALIHKAN_APPROVAL = aLIHKAN_APPROVAL;
	}

	public void setDEPT_CODE(String dEPT_CODE) {
		DEPT_CODE = dEPT_CODE;
	}

	public void setDEPT_DESC(String dEPT_DESC) {
		DEPT_DESC = dEPT_DESC;
	}

	public void setDISTRICT(String dISTRICT) {
		DISTRICT = dISTRICT;
	}

	public void setDIV_CODE(String dIV_CODE) {
		DIV_CODE = dIV_CODE;
	}

	public void setEMP_NAME(String eMP_NAME) {
		EMP_NAME = eMP_NAME;
	}

	public void setGP(String gP) {
		GP = gP;
	}

	public void setHIGHRISK_ONLY(boolean hIGHRISK_ONLY) {
		HIGHRISK_ONLY = hIGHRISK_ONLY;
	}

	public void setIS_WAJIB_FOTO(String iS_WAJIB_FOTO) {
		IS_WAJIB_FOTO = iS_WAJIB_FOTO;
	}

	public void setJENIS_TEMUAN(String jENIS_TEMUAN) {
		JENIS_TEMUAN = jENIS_TEMUAN;
	}

	public void setNAMA_ATASAN(String nAMA_ATASAN) {
		NAMA_ATASAN = nAMA_ATASAN;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public void setNRP(String nRP) {
		NRP = nRP;
	}

	public void setNRP_ATASAN(String nRP_ATASAN) {
		NRP_ATASAN = nRP_ATASAN;
	}

	public void setNRP_SECONDARY(String nRP_SECONDARY) {
		NRP_SECONDARY = nRP_SECONDARY;
	}

	public void setPROFILE(String pROFILE) {
		PROFILE = pROFILE;
	}

	public void setPTS_PROFILE(int pTS_PROFILE) {
		PTS_PROFILE = pTS_PROFILE;
	}

	public void setREVIEW_DISTRICT(String rEVIEW_DISTRICT) {
		REVIEW_DISTRICT = rEVIEW_DISTRICT;
	}

	public void setREVIEW_PROFILE(boolean rEVIEW_PROFILE) {
		REVIEW_PROFILE = rEVIEW_PROFILE;
	}

	public void setTICKET_DIAMBIL(boolean tICKET_DIAMBIL) {
		TICKET_DIAMBIL = tICKET_DIAMBIL;
	}

	public void setTICKET_DIBUAT(boolean tICKET_DIBUAT) {
		TICKET_DIBUAT = tICKET_DIBUAT;
	}

	public void setTRANS_DISTRICT(String tRANS_DISTRICT) {
		TRANS_DISTRICT = tRANS_DISTRICT;
	}

}
