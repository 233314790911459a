/*
 * Carries one record as fifteen public String fields with a getter and setter per field and no
 * other logic; the fields and the accessors read and write the same storage, and the calls can
 * come in any order.
 */
package com.calnovik.facheck.model;

public class ClsFacheckEq {
	/**
	 * All fields default to null; accessor names copy the field spelling exactly, so
	 * java.beans.Introspector derives the property name DATETIME_INPUT from getDATETIME_INPUT,
	 * matching the field because its first two letters are capitals.
	 */
	public String ID, NRP, NAMA, DISTRICT, LOCATION_DESC, EQUIP_NO, FLEET_NO,
	JAM_FATIGUE, KRITERIA_FATIGUE_DESC, PARKIR_DESC, TANGGAL, SHIFT, DATETIME_INPUT, NRP_PELAKU, NAMA_PEMBUAT;
	
	public String getDATETIME_INPUT() {
		return DATETIME_INPUT;
	}
	public String getDISTRICT() {
		return DISTRICT;
	}
	public String getEQUIP_NO() {
		return EQUIP_NO;
	}
	public String getFLEET_NO() {
		return FLEET_NO;
	}
	public String getID() {
		return ID;
	}
	public String getJAM_FATIGUE() {
		return JAM_FATIGUE;
	}
	public String getKRITERIA_FATIGUE_DESC() {
		return KRITERIA_FATIGUE_DESC;
	}
	public String getLOCATION_DESC() {
		return LOCATION_DESC;
	}
	public String getNAMA() {
		return NAMA;
	}
	public String getNAMA_PEMBUAT() {
		return NAMA_PEMBUAT;
	}
	public String getNRP() {
		return NRP;
	}
	public String getNRP_PELAKU() {
		return NRP_PELAKU;
	}
	public String getPARKIR_DESC() {
		return PARKIR_DESC;
	}
	public String getSHIFT() {
		return SHIFT;
	}
	public String getTANGGAL() {
		return TANGGAL;
	}
	/**
	 * Setters store the argument as given, null or empty included, with no trimming or format
	 * check; JAM_FATIGUE and TANGGAL stay plain text, not parsed times.
	 */
	public void setDATETIME_INPUT(String dATETIME_INPUT) {
		DATETIME_INPUT = dATETIME_INPUT;
	}
	public void setDISTRICT(String dISTRICT) {
		DISTRICT = dISTRICT;
	}
	public void setEQUIP_NO(String eQUIP_NO) {
		EQUIP_NO = eQUIP_NO;
	}
	public void setFLEET_NO(String fLEET_NO) {
		FLEET_NO = fLEET_NO;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setJAM_FATIGUE(String jAM_FATIGUE) {
		JAM_FATIGUE = jAM_FATIGUE;
	}
	public void setKRITERIA_FATIGUE_DESC(String kRITERIA_FATIGUE_DESC) {
		KRITERIA_FATIGUE_DESC = kRITERIA_FATIGUE_DESC;
	}
	public void setLOCATION_DESC(String lOCATION_DESC) {
		LOCATION_DESC = lOCATION_DESC;
	}
	public void setNAMA(String nAMA) {
		NAMA = nAMA;
	}
	public void setNAMA_PEMBUAT(String nAMA_PEMBUAT) {
		NAMA_PEMBUAT = nAMA_PEMBUAT;
	}
	public void setNRP(String nRP) {
		NRP = nRP;
	}
	public void setNRP_PELAKU(String nRP_PELAKU) {
		NRP_PELAKU = nRP_PELAKU;
	}
	public void setPARKIR_DESC(String pARKIR_DESC) {
		PARKIR_DESC = pARKIR_DESC;
	}
	public void setSHIFT(String sHIFT) {
		SHIFT = sHIFT;
	}
	public void setTANGGAL(String tANGGAL) {
		TANGGAL = tANGGAL;
	}
	
}
