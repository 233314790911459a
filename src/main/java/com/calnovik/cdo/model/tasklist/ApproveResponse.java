/*
 * Carries a call's outcome as remarks, a status flag and error text, held in public fields with
 * plain accessors and no checks.
 */
package com.calnovik.cdo.model.tasklist;

public class ApproveResponse {
    public String remarks;
    /**
     * Boxed, so it stays null until set.
     */
    public Boolean status;
    public String error;

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
