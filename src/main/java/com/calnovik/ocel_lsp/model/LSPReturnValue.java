/*
 * Holds a general result of a status flag plus the strings information and remarks; status is a
 * primitive and reads false until set, while both strings start null.
 */
package com.calnovik.ocel_lsp.model;

public class LSPReturnValue {
    public String information, remarks;
    public boolean status;

    public String getInformation() {
        return information;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
