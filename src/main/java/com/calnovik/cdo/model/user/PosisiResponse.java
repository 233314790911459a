/*
 * Bundles a list of Posisi entries with remarks, a status flag and error text. The fields are
 * public, and the accessors read and assign them with no checks.
 */
package com.calnovik.cdo.model.user;

import java.util.List;

public class PosisiResponse {
    /**
     * Holds the caller's list itself rather than a copy, and is null rather than empty until set.
     */
    public List<Posisi> data;
    public String remarks;
    public Boolean status;
    public String error;

    public List<Posisi> getData() {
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

    public void setData(List<Posisi> data) {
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
