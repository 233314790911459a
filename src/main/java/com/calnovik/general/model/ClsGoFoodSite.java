/*
 * Holds one flat record of eleven String values and nothing else. Each field is public and also
 * has a plain getter and setter, so reading or writing either way has the same effect. No value is
 * validated, trimmed, converted or derived from another value, and an unset field reads as null.
 */
package com.calnovik.general.model;

public class ClsGoFoodSite {
    public String createby;
    /**
     * createdate is kept as raw text, like tanggal_req below, so no date format is enforced. Any
     * sorting or comparison by date has to parse these strings first, or it falls back to plain
     * character order.
     */
    public String createdate;
    public String distrik;
    public String divisi;
    public String jenis_lembur;
    public String nama;
    public String nrp;
    public String pengambilan;
    public String pid_karyawan;
    /**
     * The name pid_karyawan is used as it stands in both accessor names, so code that matches
     * members by name must use this exact spelling.
     */
    public String status_karyawan;
    public String tanggal_req;

    /**
     * The no-argument constructor assigns nothing, so all eleven fields stay null until a setter
     * or a direct assignment fills them.
     */
    public ClsGoFoodSite() {
    }

    public String getCreateby() {
        return createby;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDivisi() {
        return divisi;
    }

    public String getJenis_lembur() {
        return jenis_lembur;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPengambilan() {
        return pengambilan;
    }

    public String getPid_karyawan() {
        return pid_karyawan;
    }

    public String getStatus_karyawan() {
        return status_karyawan;
    }

    public String getTanggal_req() {
        return tanggal_req;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }

    public void setJenis_lembur(String jenis_lembur) {
        this.jenis_lembur = jenis_lembur;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPengambilan(String pengambilan) {
        this.pengambilan = pengambilan;
    }

    public void setPid_karyawan(String pid_karyawan) {
        this.pid_karyawan = pid_karyawan;
    }

    public void setStatus_karyawan(String status_karyawan) {
        this.status_karyawan = status_karyawan;
    }

    public void setTanggal_req(String tanggal_req) {
        this.tanggal_req = tanggal_req;
    }
}
