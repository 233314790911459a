/*
 * Holds one row of a report result as twelve public String fields, each with a getter and setter
 * that read or write the field unchanged. Nothing is checked or converted, so callers get back
 * exactly what was set, and a field that was never set reads as null.
 */
package com.calnovik.general.model;

public class ClsReportResultFTWHSCS {

    /**
     * The fields are public and also have accessors, so code may assign them directly. Both paths
     * use the same storage, so the two can be mixed.
     */
    public String bis;
    public String jumlah_dt;
    public String nama;
    public String nama_loader;
    public String nrp;
    public String nrp_loader;
    public String pid;
    public String status_absen;
    public String status_fatigue;
    public String unit;
    /**
     * changeshift and fleet come after the other fields but behave the same way. Their accessors
     * at the end of the class are plain pass-throughs.
     */
    public String changeshift;
    public String fleet;


    public String getBis() {
        return bis;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public String getJumlah_dt() {
        return jumlah_dt;
    }

    public void setJumlah_dt(String jumlah_dt) {
        this.jumlah_dt = jumlah_dt;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNama_loader() {
        return nama_loader;
    }

    public void setNama_loader(String nama_loader) {
        this.nama_loader = nama_loader;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNrp_loader() {
        return nrp_loader;
    }

    public void setNrp_loader(String nrp_loader) {
        this.nrp_loader = nrp_loader;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStatus_absen() {
        return status_absen;
    }

    public void setStatus_absen(String status_absen) {
        this.status_absen = status_absen;
    }

    public String getStatus_fatigue() {
        return status_fatigue;
    }

    public void setStatus_fatigue(String status_fatigue) {
        this.status_fatigue = status_fatigue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getChangeshift() {
        return changeshift;
    }

    public void setChangeshift(String changeshift) {
        this.changeshift = changeshift;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }
}
