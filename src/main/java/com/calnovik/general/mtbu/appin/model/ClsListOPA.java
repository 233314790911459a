package com.calnovik.general.mtbu.appin.model;

/**
 * An employee's OPA wearable entry.
 */
public class ClsListOPA {
    public String nrp;
    public String nama;
    public String departemen;
    public String jabatan;
    public String tanggal_start;
    public String tanggal_stop;
    public boolean active;
    public String remark;
    public String remarks;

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

    public String getDepartemen() {
        return departemen;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getTanggal_start() {
        return tanggal_start;
    }

    public void setTanggal_start(String tanggal_start) {
        this.tanggal_start = tanggal_start;
    }

    public String getTanggal_stop() {
        return tanggal_stop;
    }

    public void setTanggal_stop(String tanggal_stop) {
        this.tanggal_stop = tanggal_stop;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
