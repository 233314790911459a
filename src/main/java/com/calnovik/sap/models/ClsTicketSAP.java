/*
 * Holds one ticket's data as public fields with plain getters and setters: identifiers, location,
 * district code, description, hazard code and type, status, the created, modified, due, complete
 * and close dates, a KOMENTAR count, and PIC and creator details. No method derives anything; each
 * getter returns its field and each setter replaces it.
 */
package com.calnovik.sap.models;

public class ClsTicketSAP {
    /**
     * All five date fields in this class are Strings, so their format is set by whoever fills the
     * object, and none is parsed or compared here; an unset date reads back as null.
     */
    public String CLOSE_DATE;
    public String ID_TICKET;
    public String LOKASI;
    public String COMPLETE_DATE;
    public String CREATED_DATE;
    public String DESKRIPSI;
    public String DSTRCT_CODE;
    public String TEMUAN_KODE_BAHAYA;
    public String TEMUAN_JENIS;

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

    /**
     * Declared between the getters, like DUE_DATE and the PIC and profile fields below; field
     * position has no effect in Java.
     */
    public String STATUS;

    public String getTEMUAN_JENIS() {
        return TEMUAN_JENIS;
    }

    public String getTEMUAN_KODE_BAHAYA() {
        return TEMUAN_KODE_BAHAYA;
    }

    public String DUE_DATE;
    /**
     * KOMENTAR is the only int field in this class; it reads 0 when never set, the same as a
     * supplied count of zero.
     */
    public int KOMENTAR;


    public String MODIFIED_DATE;

    public String NAME;
    public String PIC_DEPT;
    public String PIC_NAME;
    public String PIC_POSITION;
    public String PROFILE_PHOTO;

    public void setCLOSE_DATE(String CLOSE_DATE) {
        this.CLOSE_DATE = CLOSE_DATE;
    }

    public void setCOMPLETE_DATE(String COMPLETE_DATE) {
        this.COMPLETE_DATE = COMPLETE_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public void setKOMENTAR(int KOMENTAR) {
        this.KOMENTAR = KOMENTAR;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPIC_DEPT(String PIC_DEPT) {
        this.PIC_DEPT = PIC_DEPT;
    }

    public void setPIC_NAME(String PIC_NAME) {
        this.PIC_NAME = PIC_NAME;
    }

    public void setPIC_POSITION(String PIC_POSITION) {
        this.PIC_POSITION = PIC_POSITION;
    }

    public void setPROFILE_PHOTO(String PROFILE_PHOTO) {
        this.PROFILE_PHOTO = PROFILE_PHOTO;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTEMUAN_JENIS(String TEMUAN_JENIS) {
        this.TEMUAN_JENIS = TEMUAN_JENIS;
    }

    public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
        this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
    }
}
