/*
 * Bundles a list of MGT entries with remarks, a status flag and error text, as public fields with
 * plain accessors.
 */
package com.calnovik.cdo.model.user;

import java.util.List;

public class MGTResponse {
    /**
     * The list is kept by reference, not copied, and is null rather than empty until it is set.
     */
    public List<MGT> data;
    public String remarks;
    public Boolean status;
    public String error;

    public List<MGT> getData() {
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

    public void setData(List<MGT> data) {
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
