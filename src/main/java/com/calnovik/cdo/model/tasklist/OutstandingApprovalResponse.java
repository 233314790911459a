/*
 * Wraps one OutstandingApproval under data, alongside remarks, a status flag and error text. The
 * accessors only read and write the fields and check nothing.
 */
package com.calnovik.cdo.model.tasklist;

public class OutstandingApprovalResponse {
    /**
     * Stored by reference, so edits made to that object after setData show up here.
     */
    public OutstandingApproval data;
    public String remarks;
    public Boolean status;
    public String error;

    public OutstandingApproval getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(OutstandingApproval data) {
        this.data = data;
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
