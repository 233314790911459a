/*
 * Holds the submitDataDT reply: remarks text and two flags.
 */
package com.calnovik.omp.model;

public class ClsReturnValue {
    public String remarks;
    /**
     * Both flags are primitives, so each reads false when its key is missing.
     */
    public boolean status, status_confirm;

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isStatus_confirm() {
        return status_confirm;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatus_confirm(boolean status_confirm) {
        this.status_confirm = status_confirm;
    }
}
