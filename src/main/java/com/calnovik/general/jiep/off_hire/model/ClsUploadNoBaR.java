/*
 * Carries a status flag, remarks text and a ba_id string through plain accessors; status starts
 * false and ba_id null until set.
 */
package com.calnovik.general.jiep.off_hire.model;

public class ClsUploadNoBaR {
    public String ba_id;
    public boolean status;
    public String remarks;

    public String getBa_id() {
        return ba_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBa_id(String ba_id) {
        this.ba_id = ba_id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
