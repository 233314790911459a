/*
 * Holds a result as remarks, a status flag and error text in public fields with plain accessors.
 * Unlike the list responses, it carries no data field.
 */
package com.calnovik.cdo.model.user;

public class PostLangkahResponse {
    public String remarks;
    public Boolean status;
    public String error;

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
