/*
 * Wraps a list of PU entries with error, remarks and status values, all stored and returned
 * exactly as given.
 */
package com.calnovik.cdo.model.registrasi;

import java.util.List;

public class PUResponse {
    public List<PU> data;
    public String error;
    public String remarks;
    /**
     * A boxed Boolean can be null, and unboxing a null status into a boolean throws
     * NullPointerException.
     */
    public Boolean status;

    public List<PU> getData() {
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

    public void setData(List<PU> data) {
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
