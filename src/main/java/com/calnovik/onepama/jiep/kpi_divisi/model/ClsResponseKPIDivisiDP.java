/*
 * Wraps the division policy detail reply: a success flag, a remarks text and the decoded record in
 * data.
 */
package com.calnovik.onepama.jiep.kpi_divisi.model;

public class ClsResponseKPIDivisiDP {
    /**
     * A primitive boolean, so a reply without status leaves it false rather than null.
     */
    public boolean status;
    public String remarks;
    public ClsGetDetailApprovalDivisionPolicy data;

    public ClsGetDetailApprovalDivisionPolicy getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(ClsGetDetailApprovalDivisionPolicy data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
