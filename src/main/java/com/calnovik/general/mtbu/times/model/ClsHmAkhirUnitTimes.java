/*
 * Plain holder of five String fields with a getter and setter each and no logic or checks. All
 * fields start null, and hm_akhir and tanggal stay plain text, so any number or date parsing is
 * left to the code that reads them.
 */
package com.calnovik.general.mtbu.times.model;

public class ClsHmAkhirUnitTimes {
    public String district;
    public String hm_akhir;
    public String pid;
    public String tanggal;
    public String unit;

    public String getDistrict() {
        return district;
    }

    public String getHm_akhir() {
        return hm_akhir;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHm_akhir(String hm_akhir) {
        this.hm_akhir = hm_akhir;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
