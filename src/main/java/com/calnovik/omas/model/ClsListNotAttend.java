/*
 * Mutable holder of seven String values with public fields and matching getter and setter pairs
 * that read or assign them directly. Every value starts as null, and no setter validates its
 * input.
 */
package com.calnovik.omas.model;

public class ClsListNotAttend {
    /**
     * updateby and updateat are ordinary fields like the rest. Nothing here stamps them when
     * another field changes, so callers must set them explicitly.
     */
    public String pid, tanggal, nrp, keterangan, updateby, updateat, status;

    public String getKeterangan() {
        return keterangan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
