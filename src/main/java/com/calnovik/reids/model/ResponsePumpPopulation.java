/*
 * Wraps a list of ClsPumpPopulation with a status flag and an error string. The accessors only
 * pass values through, and data is null until set.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponsePumpPopulation {
    public boolean status;
    public String err;
    public List<ClsPumpPopulation> data;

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
     * Returns the stored reference, so caller changes reach this object.
     */
    public List<ClsPumpPopulation> getData() {
        return data;
    }

    public void setData(List<ClsPumpPopulation> data) {
        this.data = data;
    }
}
