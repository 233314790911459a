/*
 * Wraps a list of ClsSumpDashReal with a status flag and an error string. The accessors only pass
 * values through, and data is null until set.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseSumpDashReal {
    public boolean status;
    public String err;
    public List<ClsSumpDashReal> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public List<ClsSumpDashReal> getData() {
        return data;
    }

    public void setData(List<ClsSumpDashReal> data) {
        this.data = data;
    }
}
