/*
 * Maps one row of a Sugar ORM table. It holds a PATH_IMAGE string with ticket, category and audit
 * text columns, plus the int flags SUBMIT and UPLOADED, and SugarRecord supplies the id and
 * persistence.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_image extends SugarRecord {
    public String ID_TICKET;
    public String KATEGORI;
    /**
     * PATH_IMAGE is only a string, and the class never touches a file. Whether the path exists is
     * not checked when a record is saved or loaded.
     */
    public String PATH_IMAGE;
    public String CREATED_DATE;
    public String MODIFIED_DATE;
    public String CREATED_BY;
    public String MODIFIED_BY;
    public String PID;
    /**
     * SUBMIT and UPLOADED start at 0, so a new record reads 0 for both until their setters run,
     * and no rule here orders the two.
     */
    public int SUBMIT;
    public int UPLOADED;

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getID_TICKET() {
        return ID_TICKET;
    }

    public String getKATEGORI() {
        return KATEGORI;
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

    public int getSUBMIT() {
        return SUBMIT;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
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

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}
