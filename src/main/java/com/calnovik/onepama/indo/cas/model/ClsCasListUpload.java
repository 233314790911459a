/*
 * Holds one upload row with upper-case field names: text for the equipment, PID, EGI and the two
 * time values, plus the SELISIH number. It is a mutable bean with no checks.
 */
package com.calnovik.onepama.indo.cas.model;

public class ClsCasListUpload {
    public String EQUIP_NO;
    public String PID;
    public String EGI;
    public String LAST_UPLOAD;
    public String UPDATE_DATE;
    /**
     * The only numeric field; it is boxed, so it is null when never set.
     */
    public Integer SELISIH;


    public String getEGI() {
        return this.EGI;
    }

    public String getEQUIP_NO() {
        return this.EQUIP_NO;
    }

    public String getLAST_UPLOAD() {
        return this.LAST_UPLOAD;
    }

    public String getPID() {
        return this.PID;
    }

    public Integer getSELISIH() {
        return this.SELISIH;
    }

    public String getUPDATE_DATE() {
        return this.UPDATE_DATE;
    }

    /**
     * Each setter takes a lower-case parameter and writes the matching upper-case field, and it
     * accepts null.
     */
    public void setEGI(String egi) {
        this.EGI = egi;
    }

    public void setEQUIP_NO(String equipNo) {
        this.EQUIP_NO = equipNo;
    }

    public void setLAST_UPLOAD(String lastUpload) {
        this.LAST_UPLOAD = lastUpload;
    }

    public void setPID(String pid) {
        this.PID = pid;
    }

    public void setSELISIH(Integer selisih) {
        this.SELISIH = selisih;
    }

    public void setUPDATE_DATE(String updateDate) {
        this.UPDATE_DATE = updateDate;
    }
}
