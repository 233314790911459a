/*
 * Returns a status flag, remark and error text together with listSite and listDivisi string
 * arrays, each a public field with a plain getter and setter.
 */
package com.calnovik.general.model;

public class ResponseIPPA {
    public boolean status;
    public String remark;

    public String error;
    public String[] listSite;
    public String[] listDivisi;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String[] getListSite() {
        return listSite;
    }

    /**
     * Stores the caller's array itself, and getListSite hands back that same array, so a write to
     * it on either side changes this response.
     */
    public void setListSite(String[] listSite) {
        this.listSite = listSite;
    }

    public String[] getListDivisi() {
        return listDivisi;
    }

    public void setListDivisi(String[] listDivisi) {
        this.listDivisi = listDivisi;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
