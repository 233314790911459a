/*
 * Bundles a list of Profile entries with remarks, a status flag and error text in public fields
 * with plain accessors.
 */
package com.calnovik.cdo.model.user;

import java.util.List;

public class ProfileResponse {
    /**
     * Null until set, and stored as the caller's own list, so later edits to that list show here.
     */
    public List<Profile> data;
    public String remarks;
    public Boolean status;
    public String error;

    public List<Profile> getData() {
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

    public void setData(List<Profile> data) {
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
