/*
 * Holds one row of public String fields that pairs office and workshop in and out values with nrp
 * and nama, plus durasi, tanggal, and update_at and update_by. Every getter and setter simply
 * reads or writes its field. Nothing here computes durasi from the in and out values, so it holds
 * only what a caller stores in it.
 */
package com.calnovik.melvarix.model;

/**
 * All fields start null, and the accessors add no checks, so null in means null out.
 */
public class ClsWorkshopINOUT {
    /**
     * This is lower-case pid, unlike PID in ClsTcallUserMelvarix, so code that maps between the
     * two classes must use each spelling.
     */
    public String pid;
    public String nrp;
    public String nama;
    public String office_in;
    public String office_out;
    public String workshop_in;
    public String workshop_out;
    public String tanggal;
    public String durasi;
    public String update_at;
    public String update_by;

    public String getDurasi() {
        return durasi;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getOffice_in() {
        return office_in;
    }

    public String getOffice_out() {
        return office_out;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public String getWorkshop_in() {
        return workshop_in;
    }

    public String getWorkshop_out() {
        return workshop_out;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setOffice_in(String office_in) {
        this.office_in = office_in;
    }

    public void setOffice_out(String office_out) {
        this.office_out = office_out;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setWorkshop_in(String workshop_in) {
        this.workshop_in = workshop_in;
    }

    public void setWorkshop_out(String workshop_out) {
        this.workshop_out = workshop_out;
    }
}
