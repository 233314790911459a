/*
 * Holds a status flag plus remarks and error text, with Gson key names fixed by annotations.
 */
package com.calnovik.general.jiep.flus.model;

import com.google.gson.annotations.SerializedName;

public class FlusReturn {

    /**
     * The annotations keep the JSON keys "remarks", "err" and "status" even if these fields are
     * renamed.
     */
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("err")
    public String err;
    @SerializedName("status")
    public boolean status;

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

    /**
     * The boolean getter is named getStatus, unlike isStatus in ClsListSubordinat.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
