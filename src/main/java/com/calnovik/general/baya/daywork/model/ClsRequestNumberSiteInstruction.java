/*
 * Holds si_number, two int ids (iup_id and id_work_type) and a status and error pair, as public
 * fields with plain accessors.
 */
package com.calnovik.general.baya.daywork.model;

public class ClsRequestNumberSiteInstruction {
    public String si_number, error;
    /**
     * Ints default to 0, so reading an id that was never set gives the same result as an explicit
     * 0.
     */
    public int iup_id, id_work_type;
    public boolean status;

    public String getError() {
        return error;
    }

    public int getId_work_type() {
        return id_work_type;
    }

    public int getIup_id() {
        return iup_id;
    }

    public String getSi_number() {
        return si_number;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setId_work_type(int id_work_type) {
        this.id_work_type = id_work_type;
    }

    public void setIup_id(int iup_id) {
        this.iup_id = iup_id;
    }

    public void setSi_number(String si_number) {
        this.si_number = si_number;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
