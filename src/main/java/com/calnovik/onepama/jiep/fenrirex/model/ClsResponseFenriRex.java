/*
 * Holds the response body returned by the treatment-plan calls: a status flag, remarks text, an
 * error string, a task list and a single detail record, exposed through plain getters and setters.
 */
package com.calnovik.onepama.jiep.fenrirex.model;

import java.util.List;

public class ClsResponseFenriRex {

    /**
     * The list screen treats false as a failed request, even when the HTTP reply succeeded, and
     * shows remarks to the user.
     */
    public boolean status;
    public String remarks;
    public String err;
    /**
     * Read by the list screen, which shows the no-data layout when the list is empty.
     */
    public List<ClsFenriRex.ClsTasklist> data;
    public ClsFenriRex.ClsRegisterDistrik detail;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public List<ClsFenriRex.ClsTasklist> getData() {
        return data;
    }

    public void setData(List<ClsFenriRex.ClsTasklist> data) {
        this.data = data;
    }

    public ClsFenriRex.ClsRegisterDistrik getDetail() {
        return detail;
    }

    public void setDetail(ClsFenriRex.ClsRegisterDistrik detail) {
        this.detail = detail;
    }
}
