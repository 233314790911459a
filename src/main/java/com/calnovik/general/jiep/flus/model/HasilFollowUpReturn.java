package com.calnovik.general.jiep.flus.model;

/**
 * Same three values as FlusReturn, status, err and remarks, but without annotations, so the JSON
 * keys follow the field names.
 */
public class HasilFollowUpReturn {
    public boolean status;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Declared between accessors; field order has no effect on the value or the accessors.
     */
    public String err;

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
