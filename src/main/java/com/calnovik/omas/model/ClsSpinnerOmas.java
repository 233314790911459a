/*
 * Mutable bean of five public String fields with a no-argument constructor and plain accessors;
 * nothing is checked or converted, so tanggal stays whatever text the caller supplied, with no
 * enforced format, and unset fields read as null.
 */
package com.calnovik.omas.model;

public class ClsSpinnerOmas {
    public String tanggal, code, type,distrik, keterangan;

    public ClsSpinnerOmas() {
    }

    public String getCode() {
        return code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setType(String type) {
        this.type = type;
    }
}
