/*
 * Carries one row of eight string fields, among them equipment number, name, shift, location and a
 * high-risk status, each public and mirrored by a getter and setter.
 */
package com.calnovik.general.model;

public class ClsFPTFleetHighrisk {
    /**
     * Every field is a String that starts as null, so status_high_risk holds whatever text the
     * caller sets and is never mapped to a boolean or enum here.
     */
    public String pid, equip_no,nama,nrp,shift,lokasi,status_high_risk,district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getStatus_high_risk() {
        return status_high_risk;
    }

    public void setStatus_high_risk(String status_high_risk) {
        this.status_high_risk = status_high_risk;
    }
}
