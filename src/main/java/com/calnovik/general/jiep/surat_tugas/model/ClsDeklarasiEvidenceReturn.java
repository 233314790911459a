/*
 * Carries a list of remark texts together with a single true/false status, with plain accessors
 * and no logic of its own.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

public class ClsDeklarasiEvidenceReturn {
    /**
     * getRemarks returns this same list object and setRemarks keeps the caller's list itself, so a
     * change made through either reference shows up in this object.
     */
    public List<String> remarks;
    /**
     * This field defaults to false, so a freshly built instance reads as false until
     * setStatus(true) is called.
     */
    public boolean status;

    public List<String> getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
