/*
 * Groups three lists in one response beside a status flag and error text. data_hujan reuses
 * ClsDataAWS, while data_breakdown and data_under hold ClsBreakdown and ClsFlowUnder entries. Each
 * list is set independently and may be null when not set.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseDataAlert {
    public boolean status;
    public String err;
    /**
     * Uses the same element type as ResponseDataAWS.data, so entries from either response can be
     * handled by the same code.
     */
    public List<ClsDataAWS> data_hujan;
    public List<ClsBreakdown> data_breakdown;
    public List<ClsFlowUnder> data_under;

    public List<ClsBreakdown> getData_breakdown() {
        return data_breakdown;
    }

    public List<ClsDataAWS> getData_hujan() {
        return data_hujan;
    }

    public List<ClsFlowUnder> getData_under() {
        return data_under;
    }

    public String getErr() {
        return err;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_breakdown(List<ClsBreakdown> data_breakdown) {
        this.data_breakdown = data_breakdown;
    }

    public void setData_hujan(List<ClsDataAWS> data_hujan) {
        this.data_hujan = data_hujan;
    }

    public void setData_under(List<ClsFlowUnder> data_under) {
        this.data_under = data_under;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
