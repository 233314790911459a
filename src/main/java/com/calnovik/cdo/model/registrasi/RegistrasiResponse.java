/*
 * Carries only error, remarks and status, the same envelope as PUResponse and QIResponse but with
 * no data list; status is a boxed Boolean that may be null.
 */
package com.calnovik.cdo.model.registrasi;

public class RegistrasiResponse {
    public String error;
    public String remarks;
    public Boolean status;

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStatus() {
        return status;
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
