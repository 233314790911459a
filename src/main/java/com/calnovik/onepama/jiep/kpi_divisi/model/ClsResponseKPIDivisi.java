/*
 * Wraps the PM letter detail reply: a success flag, a remarks text and the decoded record in data.
 */
package com.calnovik.onepama.jiep.kpi_divisi.model;

public class ClsResponseKPIDivisi {
    /**
     * A primitive boolean, so a reply without status leaves it false rather than null.
     */
    public boolean status;
    public String remarks;
    public ClsGetDetailApprovalPMLetter data;

    public ClsGetDetailApprovalPMLetter getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(ClsGetDetailApprovalPMLetter data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
