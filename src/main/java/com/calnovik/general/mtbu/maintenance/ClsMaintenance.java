/*
 * Plain data holder for one maintenance job row. MaintenanceMyJob receives lists of it from its
 * two list requests and hands each list straight to AdapterAigisMyJob. Every value, including
 * tanggal, is kept as an unparsed String, so any formatting or comparison is left to whoever reads
 * it.
 */
package com.calnovik.general.mtbu.maintenance;

public class ClsMaintenance {

    /**
     * Each field is public and also has a getter and setter. Neither path validates or converts
     * anything, so nulls and raw text pass through unchanged.
     */
    public String pid;
    public String wo_number;
    public String catagory;
    public String activity;
    public String tanggal;
    public String deskripsi;
    public String lokasi;
    public String district;
    public String closedby;
    public String closedesc;
    public String status;
    public String link;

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

    /**
     * The spelling catagory is used consistently across both model classes, so renaming it means
     * changing every accessor caller too.
     */
    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
