/*
 * Holds eight public String fields with matching getters and setters and no logic, so each
 * accessor is a plain read or write of its field.
 */
package com.calnovik.facheck.model;

public class ClsFacheckEx {
	/**
	 * PERCENTAGE, PLANNING and AKTUAL are all stored as text; nothing here derives PERCENTAGE from
	 * the other two, so it stays whatever was last set, or null if it was never set.
	 */
	public String DISTRICT, LOCATION_DESC, FLEET_NO, PERCENTAGE, SHIFT,
	PLANNING, AKTUAL, TANGGAL;

	public String getAKTUAL() {
		return AKTUAL;
	}

	public String getDISTRICT() {
		return DISTRICT;
	}

	public String getFLEET_NO() {
		return FLEET_NO;
	}

	public String getLOCATION_DESC() {
		return LOCATION_DESC;
	}

	public String getPERCENTAGE() {
		return PERCENTAGE;
	}

	public String getPLANNING() {
		return PLANNING;
	}

	public String getSHIFT() {
		return SHIFT;
	}

	public String getTANGGAL() {
		return TANGGAL;
	}

	public void setAKTUAL(String aKTUAL) {
		AKTUAL = aKTUAL;
	}

	public void setDISTRICT(String dISTRICT) {
		DISTRICT = dISTRICT;
	}

	public void setFLEET_NO(String fLEET_NO) {
		FLEET_NO = fLEET_NO;
	}

	public void setLOCATION_DESC(String lOCATION_DESC) {
		LOCATION_DESC = lOCATION_DESC;
	}

	public void setPERCENTAGE(String pERCENTAGE) {
		PERCENTAGE = pERCENTAGE;
	}

	public void setPLANNING(String pLANNING) {
		PLANNING = pLANNING;
	}

	public void setSHIFT(String sHIFT) {
		SHIFT = sHIFT;
	}

	public void setTANGGAL(String tANGGAL) {
		TANGGAL = tANGGAL;
	}

}
