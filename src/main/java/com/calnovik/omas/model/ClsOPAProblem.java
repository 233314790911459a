/*
 * Mutable holder of nine String values, exposed as public fields and through getter and setter
 * pairs that read or assign them with no conversion. All values start as null.
 */
package com.calnovik.omas.model;

public class ClsOPAProblem {
    /**
     * problem, type and keterangan are free text, so this class enforces no fixed set of allowed
     * values. update_by and update_at change only when they are set directly.
     */
    public String pid, nrp, nama, problem, tanggal, type, keterangan, update_by, update_at;

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getProblem() {
        return problem;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Any String, including null or an empty one, is accepted and stored as given.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
