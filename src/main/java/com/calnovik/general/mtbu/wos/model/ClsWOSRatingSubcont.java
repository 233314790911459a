/*
 * Holds six String fields for one entry (pid, rating, nowo, remark, subcont and deskripsi), each
 * public with a getter and setter that pass values through unchanged.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsWOSRatingSubcont {
    public String pid;
    /**
     * rating is a String, so any numeric comparison or averaging needs parsing by the caller,
     * which must also cope with null.
     */
    public String rating;
    public String nowo;
    public String remark;
    public String subcont;
    public String deskripsi;

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getNowo() {
        return nowo;
    }

    public String getPid() {
        return pid;
    }

    public String getRating() {
        return rating;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubcont() {
        return subcont;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubcont(String subcont) {
        this.subcont = subcont;
    }
}
