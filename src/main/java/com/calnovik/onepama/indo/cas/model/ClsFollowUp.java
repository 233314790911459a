/*
 * Holds one follow-up record as a plain mutable data holder with fourteen text fields and two
 * dates. Each field is exposed both as a public field and through a getter and setter pair that
 * reads or writes it directly. No value is checked, converted or defaulted, so a field stays null
 * until assigned. Callers may mix direct field access with the accessors, since both touch the
 * same storage.
 */
package com.calnovik.onepama.indo.cas.model;

import java.util.Date;

public class ClsFollowUp {
    /**
     * Every value here is kept as a String, including frek and status, so any parsing or
     * comparison of them is left to the code that reads the object.
     */
    public String        pid, tindakan, remarks, status, vehicleid, pic, frek, nama_pic, district, nama, shift, deviasi, eviden, nrp;
    /**
     * The getters and setters pass the same Date object in and out, so changing a returned Date
     * changes the one stored here.
     */
    public Date          tanggal_followup, tanggal_prod;

    public String getDeviasi() {
        return deviasi;
    }

    public String getDistrict() {
        return district;
    }

    public String getEviden() {
        return eviden;
    }

    public String getFrek() {
        return frek;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_pic() {
        return nama_pic;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus() {
        return status;
    }

    public Date getTanggal_followup() {
        return tanggal_followup;
    }

    public Date getTanggal_prod() {
        return tanggal_prod;
    }

    public String getTindakan() {
        return tindakan;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setDeviasi(String deviasi) {
        this.deviasi = deviasi;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEviden(String eviden) {
        this.eviden = eviden;
    }

    public void setFrek(String frek) {
        this.frek = frek;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_pic(String nama_pic) {
        this.nama_pic = nama_pic;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal_followup(Date tanggal_followup) {
        this.tanggal_followup = tanggal_followup;
    }

    public void setTanggal_prod(Date tanggal_prod) {
        this.tanggal_prod = tanggal_prod;
    }

    public void setTindakan(String tindakan) {
        this.tindakan = tindakan;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
