/*
 * Holds one set of header values as public fields, each also exposed through a getter and setter,
 * with no constructor logic, validation or conversion, so every field starts null until set. All
 * values except estdurasi are Strings, so anything time-like or numeric stays in whatever text
 * form the producer wrote.
 */
package com.calnovik.general.mtbu.quarotix.model;

/**
 * Because the fields are public, code can read and write them directly and skip the setters; the
 * setters add no checks, so both routes have the same effect.
 */
public class ClsQuarotixWOHeader {
    public String equipno;
    public String district;
    public String maintype;
    public String nrpgl;
    public String nrpsect;
    public String status;
    /**
     * createat, approveat, tanggal and sync_date are plain Strings and nothing here parses them,
     * so sorting or comparing them is by text, which only follows time order when every value uses
     * the same fixed-width format.
     */
    public String createat;
    public String approvestatus;
    public String approveat;
    public String pid;
    public String wotype;
    public String wodesc;
    public  String worgroup;
    public  String wonumber;
    public String lokasiunit;
    public  String tanggal;
    public String woaging;
    public String statusunit;
    public String approveremark;
    public  String approveby;
    public  String createby;
    /**
     * The only non-String field. As a boxed Double it is null when unset, and unboxing
     * getEstdurasi() into a primitive double then throws NullPointerException.
     * ClsVwQuarotixWODetail keeps estdurasi as a String, so copying between the two needs a parse
     * or format step.
     */
    public   Double estdurasi;
    public String sync_flag;
    public String sync_date;

    public String getEquipno() {
        return equipno;
    }

    public String getDistrict() {
        return district;
    }

    public String getMaintype() {
        return maintype;
    }

    public String getNrpgl() {
        return nrpgl;
    }

    public String getNrpsect() {
        return nrpsect;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateat() {
        return createat;
    }

    public String getApprovestatus() {
        return approvestatus;
    }

    public String getApproveat() {
        return approveat;
    }

    public String getPid() {
        return pid;
    }

    public String getWotype() {
        return wotype;
    }

    public String getWodesc() {
        return wodesc;
    }

    public String getWorgroup() {
        return worgroup;
    }

    public String getWonumber() {
        return wonumber;
    }

    public String getLokasiunit() {
        return lokasiunit;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getWoaging() {
        return woaging;
    }

    public String getStatusunit() {
        return statusunit;
    }

    public String getApproveremark() {
        return approveremark;
    }

    public String getApproveby() {
        return approveby;
    }

    public String getCreateby() {
        return createby;
    }

    /**
     * Returns the stored reference, possibly null; no default of zero is supplied.
     */
    public Double getEstdurasi() {
        return estdurasi;
    }

    /**
     * The accessor names keep the underscore, so bean-style tools that derive property names from
     * getters see sync_flag and sync_date, matching the field names.
     */
    public String getSync_flag() {
        return sync_flag;
    }

    public String getSync_date() {
        return sync_date;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMaintype(String maintype) {
        this.maintype = maintype;
    }

    public void setNrpgl(String nrpgl) {
        this.nrpgl = nrpgl;
    }

    public void setNrpsect(String nrpsect) {
        this.nrpsect = nrpsect;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    public void setApprovestatus(String approvestatus) {
        this.approvestatus = approvestatus;
    }

    public void setApproveat(String approveat) {
        this.approveat = approveat;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setWotype(String wotype) {
        this.wotype = wotype;
    }

    public void setWodesc(String wodesc) {
        this.wodesc = wodesc;
    }

    public void setWorgroup(String worgroup) {
        this.worgroup = worgroup;
    }

    public void setWonumber(String wonumber) {
        this.wonumber = wonumber;
    }

    public void setLokasiunit(String lokasiunit) {
        this.lokasiunit = lokasiunit;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setWoaging(String woaging) {
        this.woaging = woaging;
    }

    public void setStatusunit(String statusunit) {
        this.statusunit = statusunit;
    }

    public void setApproveremark(String approveremark) {
        this.approveremark = approveremark;
    }

    public void setApproveby(String approveby) {
        this.approveby = approveby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    /**
     * Accepts null, which clears the value.
     */
    public void setEstdurasi(Double estdurasi) {
        this.estdurasi = estdurasi;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }
}
