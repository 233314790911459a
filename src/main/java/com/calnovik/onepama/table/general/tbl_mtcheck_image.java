/*
 * Stores one image entry as a Sugar ORM record, pairing PATH_IMAGE with KATEGORI and the ID_MTCH
 * value that the device and checklist records also carry. Only strings are persisted, so whatever
 * PATH_IMAGE points to lives outside this table, and the two can drift apart if either is moved or
 * deleted separately.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Sugar ORM needs to
 * rebuild rows.
 */
public class tbl_mtcheck_image extends SugarRecord {
    public String PID;
    public String ID_MTCH;
    public String KATEGORI;
    public String PATH_IMAGE;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * Both flags start at 0 on a new instance. setSUBMIT and setUPLOADED change them
     * independently, so nothing here ties one flag to the other.
     */
    public int SUBMIT;
    public int UPLOADED;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getID_MTCH() {
        return ID_MTCH;
    }

    public void setID_MTCH(String ID_MTCH) {
        this.ID_MTCH = ID_MTCH;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public String getPATH_IMAGE() {
        return PATH_IMAGE;
    }

    public void setPATH_IMAGE(String PATH_IMAGE) {
        this.PATH_IMAGE = PATH_IMAGE;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public int getSUBMIT() {
        return SUBMIT;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}
