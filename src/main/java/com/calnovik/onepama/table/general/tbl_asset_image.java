/*
 * Stores one row holding an image path, an asset number, a PID, a category string, audit strings
 * and two int fields, through Sugar ORM. Sugar turns each public field into a column of this
 * class's table, and the inherited save, find and delete calls move instances to and from SQLite.
 * The getters and setters only read and write the public fields, so a caller can use either form.
 * NO_ASSET and PID share their field names with tbl_asset_in.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_asset_image extends SugarRecord {
    public String NO_ASSET;
    public String CREATED_BY;
    /**
     * Dates are kept as plain strings, so SQLite compares and sorts them as text; sorting matches
     * time order only if every writer uses one fixed-width format.
     */
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String PATH_IMAGE;
    public String PID;
    public String KATEGORI;
    /**
     * SUBMIT and UPLOADED are ints, not booleans, and read 0 on a new instance until a setter or a
     * loaded row sets them.
     */
    public int SUBMIT;
    public int UPLOADED;

    public String getNO_ASSET() {
        return NO_ASSET;
    }

    public void setNO_ASSET(String NO_ASSET) {
        this.NO_ASSET = NO_ASSET;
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

    public String getPATH_IMAGE() {
        return PATH_IMAGE;
    }

    public void setPATH_IMAGE(String PATH_IMAGE) {
        this.PATH_IMAGE = PATH_IMAGE;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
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
