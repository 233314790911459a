/*
 * Holds one AIGIS record as twelve public strings: pid, wo_number, district, lokasi, activity,
 * deskripsi, tanggal, status, closedby, closedesc, catagory and link. Each field has a getter and
 * setter named after it exactly, with no checks or conversion, so tanggal and status stay raw text
 * and anything that compares them must do its own parsing.
 */
package com.calnovik.general.mtbu.aigis;

public class ClsAigis {

    public String pid;
    public String wo_number;
    public String district;
    public String lokasi;
    public String activity;
    public String deskripsi;
    public String tanggal;
    public String status;
    public String closedby;
    public String closedesc;
    /**
     * catagory is spelled this way in the field, getter and setter alike; renaming only one of
     * them would split them apart.
     */
    public String catagory;
    public String link;

    /**
     * The explicit empty constructor keeps a no-argument way to create the object and leaves all
     * twelve fields null.
     */
    public ClsAigis(){}

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getWo_number() {
        return wo_number;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClosedby() {
        return closedby;
    }

    public void setClosedby(String closedby) {
        this.closedby = closedby;
    }

    public String getClosedesc() {
        return closedesc;
    }

    public void setClosedesc(String closedesc) {
        this.closedesc = closedesc;
    }

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
