/*
 * Holds one record of nineteen public String fields, each with a getter and a setter that read or
 * assign it with no checks. start_bd and stop_bd, the nrp_awal and nrp_akhir pair, and the
 * create_at/create_by and update_at/update_by fields are all text. No ordering, format or
 * consistency between any of them is enforced here, so a stop value earlier than its start is
 * stored as given.
 */
package com.calnovik.omas.model;

public class ClsPocketFloss {

    /**
     * nrp, nrp_awal and nrp_akhir are three separate fields, and setting one leaves the others as
     * they were.
     */
    public String company, keterangan_bd, nrp_akhir, nama, nrp, pid, pid_list;
    /**
     * status is a String, so compare it with equals rather than ==, because == compares references
     * and can be false for equal text.
     */
    public String shift, start_bd, status, stop_bd,
            nrp_awal, keterangan, tanggal, unit, create_at, create_by, update_at, update_by;

    public String getCompany() {
        return company;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKeterangan_bd() {
        return keterangan_bd;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_akhir() {
        return nrp_akhir;
    }

    public String getNrp_awal() {
        return nrp_awal;
    }

    public String getPid() {
        return pid;
    }

    /**
     * pid_list is one String, not a collection; if it holds several ids, splitting them is left to
     * the caller.
     */
    public String getPid_list() {
        return pid_list;
    }

    public String getShift() {
        return shift;
    }

    public String getStart_bd() {
        return start_bd;
    }

    public String getStatus() {
        return status;
    }

    public String getStop_bd() {
        return stop_bd;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKeterangan_bd(String keterangan_bd) {
        this.keterangan_bd = keterangan_bd;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_akhir(String nrp_akhir) {
        this.nrp_akhir = nrp_akhir;
    }

    public void setNrp_awal(String nrp_awal) {
        this.nrp_awal = nrp_awal;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_list(String pid_list) {
        this.pid_list = pid_list;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStart_bd(String start_bd) {
        this.start_bd = start_bd;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStop_bd(String stop_bd) {
        this.stop_bd = stop_bd;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
