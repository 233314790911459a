/*
 * Uses the same envelope layout as PUResponse but carries QI_Correlation entries; data may be null
 * or empty and is returned as the same list reference that was set.
 */
package com.calnovik.cdo.model.registrasi;

import java.util.List;

public class QIResponse {
    public List<QI_Correlation> data;
    public String error;
    public String remarks;
    /**
     * As in PUResponse, a null status throws NullPointerException when unboxed to boolean.
     */
    public Boolean status;

    public List<QI_Correlation> getData() {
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

    public void setData(List<QI_Correlation> data) {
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
