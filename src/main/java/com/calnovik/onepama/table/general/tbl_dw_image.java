/*
 * Carries one row of seven string columns (PID, ID_DW, PATH_IMAGE and the created and modified
 * pairs) and persists it through Sugar ORM's SugarRecord, which adds its own numeric id separate
 * from PID. Getters and setters only read and write the public fields, so both routes have the
 * same effect. No field is validated, so any of them may be null or empty when saved.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_image extends SugarRecord {
    public String PID;
    public String ID_DW;
    public String PATH_IMAGE;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getID_DW() {
        return ID_DW;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getPATH_IMAGE() {
        return PATH_IMAGE;
    }

    public String getPID() {
        return PID;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setID_DW(String ID_DW) {
        this.ID_DW = ID_DW;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setPATH_IMAGE(String PATH_IMAGE) {
        this.PATH_IMAGE = PATH_IMAGE;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    /**
     * Sugar ORM needs a no-argument constructor to create instances when it loads rows; every
     * field starts null here.
     */
    public tbl_dw_image() {
    }

    /**
     * Fills all seven columns in parameter order but does not save; save() must still be called to
     * write the row.
     */
    public tbl_dw_image(String PID, String ID_DW, String PATH_IMAGE, String CREATED_BY, String CREATED_DATE, String MODIFIED_BY, String MODIFIED_DATE) {
        this.PID = PID;
        this.ID_DW = ID_DW;
        this.PATH_IMAGE = PATH_IMAGE;
        this.CREATED_BY = CREATED_BY;
        this.CREATED_DATE = CREATED_DATE;
        this.MODIFIED_BY = MODIFIED_BY;
        this.MODIFIED_DATE = MODIFIED_DATE;
    }
}
