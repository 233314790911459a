/*
 * Holds four String fields (remark, nowo, deskripsi and pica), each public with a getter and
 * setter that store and return the value unchanged; all start null.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsWOSPicaSubcont {
    public String remark;
    public String nowo;
    public String deskripsi;
    public String pica;

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getNowo() {
        return nowo;
    }

    public String getPica() {
        return pica;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Setters accept any String, including null or empty.
     */
    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setPica(String pica) {
        this.pica = pica;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
