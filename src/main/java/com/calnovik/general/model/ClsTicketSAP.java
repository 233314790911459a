/*
 * Holds one ticket record as seventeen public string fields and one public int field. Each field
 * has a getter and setter that read or write it directly, with no checks or conversion.
 */
package com.calnovik.general.model;

public class ClsTicketSAP {

	/**
	 * CLOSE_DATE, COMPLETE_DATE, CREATED_DATE, DUE_DATE and MODIFIED_DATE are plain strings, and
	 * nothing here parses or checks them, so callers that compare or sort them must convert them
	 * first.
	 */
	public String CLOSE_DATE;
	public String COMPLETE_DATE;
	public String CREATED_DATE;
	public String DESKRIPSI;
	public String DSTRCT_CODE;
	public String DUE_DATE;
	public String ID_TICKET;
	public String LOKASI;
	public String MODIFIED_DATE;
	public String NAME;
	public String PIC_DEPT;
	public String PIC_NAME;
	public String PIC_POSITION;
	public String PROFILE_PHOTO;
	public String STATUS;
	public String TEMUAN_JENIS;
	public String TEMUAN_KODE_BAHAYA;
	/**
	 * KOMENTAR is the only numeric field; a new instance starts it at 0, so an unset value cannot
	 * be told apart from a real zero.
	 */
	public int KOMENTAR;

	/**
	 * Because every field is public, callers may skip these accessors; since neither side adds
	 * logic, a field read and a getter call always return the same value.
	 */
	public String getCLOSE_DATE() {
		return CLOSE_DATE;
	}

	public String getCOMPLETE_DATE() {
		return COMPLETE_DATE;
	}

	public String getCREATED_DATE() {
		return CREATED_DATE;
	}

	public String getDESKRIPSI() {
		return DESKRIPSI;
	}

	public String getDSTRCT_CODE() {
		return DSTRCT_CODE;
	}

	public String getDUE_DATE() {
		return DUE_DATE;
	}

	public String getID_TICKET() {
		return ID_TICKET;
	}

	public int getKOMENTAR() {
		return KOMENTAR;
	}

	public String getLOKASI() {
		return LOKASI;
	}

	public String getMODIFIED_DATE() {
		return MODIFIED_DATE;
	}

	public String getNAME() {
		return NAME;
	}

	public String getPIC_DEPT() {
		return PIC_DEPT;
	}

	public String getPIC_NAME() {
		return PIC_NAME;
	}

	public String getPIC_POSITION() {
		return PIC_POSITION;
	}

	public String getPROFILE_PHOTO() {
		return PROFILE_PHOTO;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public String getTEMUAN_JENIS() {
		return TEMUAN_JENIS;
	}

	public String getTEMUAN_KODE_BAHAYA() {
		return TEMUAN_KODE_BAHAYA;
	}

	/**
	 * Each setter stores its argument as given, including null or an empty string, and keeps no
	 * record of the previous value.
	 */
	public void setCLOSE_DATE(String cLOSE_DATE) {
		CLOSE_DATE = cLOSE_DATE;
	}

	public void setCOMPLETE_DATE(String cOMPLETE_DATE) {
		COMPLETE_DATE = cOMPLETE_DATE;
	}

	public void setCREATED_DATE(String cREATED_DATE) {
		CREATED_DATE = cREATED_DATE;
	}

	public void setDESKRIPSI(String dESKRIPSI) {
		DESKRIPSI = dESKRIPSI;
	}

	public void setDSTRCT_CODE(String dSTRCT_CODE) {
		DSTRCT_CODE = dSTRCT_CODE;
	}

	public void setDUE_DATE(String dUE_DATE) {
		DUE_DATE = dUE_DATE;
	}

	public void setID_TICKET(String iD_TICKET) {
		ID_TICKET = iD_TICKET;
	}

	public void setKOMENTAR(int kOMENTAR) {
		KOMENTAR = kOMENTAR;
	}

	public void setLOKASI(String lOKASI) {
		LOKASI = lOKASI;
	}

	public void setMODIFIED_DATE(String mODIFIED_DATE) {
		MODIFIED_DATE = mODIFIED_DATE;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public void setPIC_DEPT(String pIC_DEPT) {
		PIC_DEPT = pIC_DEPT;
	}

	public void setPIC_NAME(String pIC_NAME) {
		PIC_NAME = pIC_NAME;
	}

	public void setPIC_POSITION(String pIC_POSITION) {
		PIC_POSITION = pIC_POSITION;
	}

	public void setPROFILE_PHOTO(String pROFILE_PHOTO) {
		PROFILE_PHOTO = pROFILE_PHOTO;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public void setTEMUAN_JENIS(String tEMUAN_JENIS) {
		TEMUAN_JENIS = tEMUAN_JENIS;
	}

	public void setTEMUAN_KODE_BAHAYA(String tEMUAN_KODE_BAHAYA) {
		TEMUAN_KODE_BAHAYA = tEMUAN_KODE_BAHAYA;
	}

}
