/*
 * Wraps one PustakaRisalah with error, remarks and status values read and written through plain
 * accessors. Nothing here checks that status agrees with error or that data is present.
 */
package com.calnovik.cdo.model.pustakaRisalah;

public class PustakaDetailResponse {
    public PustakaRisalah data;
    public String error;
    public String remarks;
    /**
     * A Boolean wrapper, so it is null until set, and using it directly in an if would then throw
     * NullPointerException.
     */
    public Boolean status;

    public PustakaRisalah getData() {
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

    public void setData(PustakaRisalah data) {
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
