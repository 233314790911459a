/*
 * Holds ten public String fields plus one java.util.Date field, each with a getter and setter and
 * no logic.
 */
package com.calnovik.facheck.model;

import java.util.Date;

public class ClsFacheckNeedCheck {
	public String ID, NRP, NAMA, TANGGAL, SHIFT, EQUIP_NO, FLEET_NO,
	JAM_FATIGUE, KRITERIA_FATIGUE_DESC, DISTRICT;
	/**
	 * JAM_FATIGUE_CONV is independent of JAM_FATIGUE: setting the text never fills the Date, so
	 * the two can disagree, or one can be null while the other is set.
	 */
	public Date JAM_FATIGUE_CONV;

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

	public Date getJAM_FATIGUE_CONV() {
		return JAM_FATIGUE_CONV;
	}

	public String getKRITERIA_FATIGUE_DESC() {
		return KRITERIA_FATIGUE_DESC;
	}

	public String getNAMA() {
		return NAMA;
	}

	public String getNRP() {
		return NRP;
	}

	public String getSHIFT() {
		return SHIFT;
	}

	public String getTANGGAL() {
		return TANGGAL;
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

	/**
	 * The setter keeps the Date reference it receives and the getter returns that same object;
	 * because Date is mutable, a later setTime on either side changes the value seen here.
	 */
	public void setJAM_FATIGUE_CONV(Date jAM_FATIGUE_CONV) {
		JAM_FATIGUE_CONV = jAM_FATIGUE_CONV;
	}

	public void setKRITERIA_FATIGUE_DESC(String kRITERIA_FATIGUE_DESC) {
		KRITERIA_FATIGUE_DESC = kRITERIA_FATIGUE_DESC;
	}

	public void setNAMA(String nAMA) {
		NAMA = nAMA;
	}

	public void setNRP(String nRP) {
		NRP = nRP;
	}

	public void setSHIFT(String sHIFT) {
		SHIFT = sHIFT;
	}

	public void setTANGGAL(String tANGGAL) {
		TANGGAL = tANGGAL;
	}

}
