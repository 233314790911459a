/*
 * Holds one printable row of fourteen string fields plus a Date, covering identifiers, shift,
 * location, unit, fleet, worker and FTW status, each a public field with a plain getter and
 * setter.
 */
package com.calnovik.general.model;

import java.util.Date;

public class ClsFPTPrintoutFTW {
    /**
     * All start as null; jam_ftg is plain text rather than a time type, so any time arithmetic
     * must parse it first.
     */
    public String pid, tgl,shift,location_desc,lokasi,unit,fleet,gl_fleet_nrp,jam_ftg,work_code,nrp,nama,status_ftw,district;
    /**
     * tanggal is a java.util.Date kept beside the string tgl, and no code here derives one from
     * the other, so a caller that sets only one leaves the other null or out of step.
     */
    public Date tanggal;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    /**
     * Returns the stored Date itself, not a copy, and Date is mutable, so calling setTime on the
     * result also changes this object's value.
     */
    public Date getTanggal() {
        return tanggal;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that Date show
     * through getTanggal.
     */
    public void setTanggal(Date tanggal) {
        this.tanggal = tanggal;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getLocation_desc() {
        return location_desc;
    }

    public void setLocation_desc(String location_desc) {
        this.location_desc = location_desc;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public void setGl_fleet_nrp(String gl_fleet_nrp) {
        this.gl_fleet_nrp = gl_fleet_nrp;
    }

    public String getJam_ftg() {
        return jam_ftg;
    }

    public void setJam_ftg(String jam_ftg) {
        this.jam_ftg = jam_ftg;
    }

    public String getWork_code() {
        return work_code;
    }

    public void setWork_code(String work_code) {
        this.work_code = work_code;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getStatus_ftw() {
        return status_ftw;
    }

    public void setStatus_ftw(String status_ftw) {
        this.status_ftw = status_ftw;
    }
}
