/*
 * Holds one user record as thirteen public text fields. Seven of them have a getter and a setter.
 * CREATED_BY, CREATED_TIME, MODIFIED_BY, MODIFIED_TIME, PROFILE and COMPANY have neither, so they
 * can be read or set only by direct field access.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsTcallUser {

    public String NAME,NRP,DISTRICT,JABATAN,WELNEZA,PID,CREATED_BY,CREATED_TIME,MODIFIED_BY,MODIFIED_TIME,
        PROFILE,FILE_DOWNLOAD,COMPANY;

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getJABATAN() {
        return JABATAN;
    }

    public String getWELNEZA() {
        return WELNEZA;
    }

    public String getPID() {
        return PID;
    }

    public String getFILE_DOWNLOAD() {
        return FILE_DOWNLOAD;
    }

    /**
     * Setters store the value as given, with no check for null or empty text.
     */
    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setJABATAN(String JABATAN) {
        this.JABATAN = JABATAN;
    }

    public void setWELNEZA(String WELNEZA) {
        this.WELNEZA = WELNEZA;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setFILE_DOWNLOAD(String FILE_DOWNLOAD) {
        this.FILE_DOWNLOAD = FILE_DOWNLOAD;
    }
}
