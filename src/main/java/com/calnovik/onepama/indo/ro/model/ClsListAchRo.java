/*
 * Mutable bean pairing a district and periode with two int counts, open and closed; the fields are
 * public and have plain accessors.
 */
package com.calnovik.onepama.indo.ro.model;

public class ClsListAchRo {

    public String district, periode;
    /**
     * Ints default to 0, so an unset count reads as zero rather than as missing.
     */
    public int open, closed;

    public String getDistrict() {
        return district;
    }

    public int getOpen() {
        return open;
    }

    public int getClosed() {
        return closed;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }
}
