/*
 * Plain holder for one WO reject record, the element type of the list that
 * BigdataAWORejectActivity gets from GetReject and passes to its adapter. All fields are public
 * Strings with getter/setter pairs that store values unchanged, so null and any text pass straight
 * through.
 */
package com.calnovik.general.mtbu.gardemex.model;

public class ClsBigdataWOReject {

    public String mobileid;
    public String nrp;
    public String nama;
    public String status;
    /**
     * tgl, jam and tanggal are independent strings; nothing here derives one from another or
     * checks that they agree.
     */
    public String tgl;
    public String jam;
    public String shift;
    public String wo;
    public String remark;
    public String tanggal;
    public String pid;
    public String jalan;
    public String tyre;
    /**
     * Held as text, so any sort that uses it compares strings, not numbers, unless a caller
     * converts it.
     */
    public String sortstatus;

    public String getJalan() {
        return jalan;
    }

    public String getJam() {
        return jam;
    }

    public String getMobileid() {
        return mobileid;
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

    public String getRemark() {
        return remark;
    }

    public String getShift() {
        return shift;
    }

    public String getSortstatus() {
        return sortstatus;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTgl() {
        return tgl;
    }

    public String getTyre() {
        return tyre;
    }

    public String getWo() {
        return wo;
    }

    public void setJalan(String jalan) {
        this.jalan = jalan;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setMobileid(String mobileid) {
        this.mobileid = mobileid;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSortstatus(String sortstatus) {
        this.sortstatus = sortstatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public void setTyre(String tyre) {
        this.tyre = tyre;
    }

    public void setWo(String wo) {
        this.wo = wo;
    }
}
