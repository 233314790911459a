/*
 * Holds one question row from the getPertanyaan array, with fields filled by Gson from JSON keys
 * of the same names; status stays false when its key is missing.
 */
package com.calnovik.onepama.brcb.dckk.model;

public class ClsGetPertanyaan {
    public String pid;
    public String item;
    public String egi;
    public String jenis;
    public String district;
    public boolean status;

    public String getPid() {
        return pid;
    }

    public String getItem() {
        return item;
    }

    public String getEgi() {
        return egi;
    }

    public String getJenis() {
        return jenis;
    }

    public String getDistrict() {
        return district;
    }

    public boolean isStatus() {
        return status;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
