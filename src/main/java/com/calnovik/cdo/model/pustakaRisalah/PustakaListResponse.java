/*
 * Wraps a list of PustakaRisalah with error, remarks, status and a total_data count, all read and
 * written through plain accessors. total_data is stored on its own, so nothing here ties it to the
 * size of data.
 */
package com.calnovik.cdo.model.pustakaRisalah;

import java.util.List;

public class PustakaListResponse {
    public List<PustakaRisalah> data;
    public String error;
    public String remarks;
    public Boolean status;
    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    public int total_data;

    public List<PustakaRisalah> getData() {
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

    public int getTotal_data() {
        return total_data;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getData.
     */
    public void setData(List<PustakaRisalah> date) {
        this.data = date;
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

    public void setTotal_data(int total_data) {
        this.total_data = total_data;
    }
}
