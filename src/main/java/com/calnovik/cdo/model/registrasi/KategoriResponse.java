/*
 * Wraps a list of Kategori pairs with error, remarks and status, all public with plain getters and
 * setters. The list starts as null, not empty, until a caller sets it.
 */
package com.calnovik.cdo.model.registrasi;

import java.util.List;

public class KategoriResponse {
    public List<Kategori> data;
    public String error;
    public String remarks;
    /**
     * Boxed Boolean that starts as null. Check it with `Boolean.TRUE.equals(...)` rather than
     * unboxing, which throws NullPointerException on null.
     */
    public Boolean status;

    public KategoriResponse(){}

    public List<Kategori> getData() {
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

    public void setData(List<Kategori> data) {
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
