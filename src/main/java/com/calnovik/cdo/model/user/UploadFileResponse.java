/*
 * Holds a status flag, remarks, a nama_file string and error text, each in a public field with
 * plain accessors and no checks.
 */
package com.calnovik.cdo.model.user;

public class UploadFileResponse {
    /**
     * A boxed Boolean that stays null until set, so unboxing it without a null check throws
     * NullPointerException.
     */
    public Boolean status;
    public String remarks;
    public String nama_file;
    public String error;

    public String getError() {
        return error;
    }

    public String getNama_file() {
        return nama_file;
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

    public void setNama_file(String nama_file) {
        this.nama_file = nama_file;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
