/*
 * Wraps a list of BestToBest records together with error, remarks and status, all public and
 * reached through plain accessors. The list and the strings start as null.
 */
package com.calnovik.cdo.model.registrasi;

import java.util.List;

public class BestToBestResponse {
    public List<BestToBest> data;
    public String error;
    public String remarks;
    /**
     * This is a boxed Boolean that stays null until set. A test like `if (r.getStatus())` then
     * throws NullPointerException when it unboxes. `Boolean.TRUE.equals(r.getStatus())` treats
     * null as false instead.
     */
    public Boolean status;

    public BestToBestResponse(){}

    public List<BestToBest> getData() {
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

    public void setData(List<BestToBest> data) {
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
