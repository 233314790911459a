/*
 * Maps one Sugar ORM row for a stored image linked to a ticket, with a category, a file path, two
 * int fields SUBMIT and UPLOADED, and who/when audit fields. Saving and querying come from
 * SugarRecord, which persists the public fields as columns. The getters and setters only read and
 * write those same fields, so callers can use either.
 */
package com.calnovik.onepama.table.tsr;

import com.orm.SugarRecord;

public class tsr_tbl_t_img extends SugarRecord {

    /**
     * All dates are plain Strings, so no format or ordering is enforced here; the caller decides
     * what is stored.
     */
    public String PID,ID_TICKET,KATEGORI,PATH_IMAGE,CREATED_BY,CREATED_DATE,
            MODIFIED_BY,MODIFIED_DATE;
    /**
     * Unset ints start at 0, while unset String fields start as null.
     */
    public int SUBMIT,UPLOADED;

    public String getPID() {
        return PID;
    }
    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getID_TICKET() {
        return ID_TICKET;
    }
    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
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

}
