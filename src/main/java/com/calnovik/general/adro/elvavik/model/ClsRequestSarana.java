/*
 * Describes one request as public fields with getter and setter pairs and no logic, and values are
 * kept exactly as assigned. Unlike the int fields, iscancel is a boxed Boolean, so it has three
 * states: null until set, then true or false.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsRequestSarana {
    public String pid;
    public String nrp;
    public String tanggal;
    public String est_time_from;
    public String est_time_to;
    /**
     * An int here, so it starts at 0 when unset and holds whatever number the caller stores.
     */
    public int tujuan;
    public int penumpang;
    public String titik_jemput;
    public String keperluan;
    public String district;
    public String modified_by;
    /**
     * As a Boolean object this is null on a fresh instance, so unboxing it, as in if
     * (r.getIscancel()), throws a NullPointerException until a value has been set.
     */
    public Boolean iscancel;

    /**
     * Returns the boxed value as stored, without substituting a default for null.
     */
    public Boolean getIscancel() {
        return iscancel;
    }

    public void setIscancel(Boolean iscancel) {
        this.iscancel = iscancel;
    }

    public String getDistrict() {
        return district;
    }

    public String getEst_time_from() {
        return est_time_from;
    }

    public String getEst_time_to() {
        return est_time_to;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getNrp() {
        return nrp;
    }

    public int getPenumpang() {
        return penumpang;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTitik_jemput() {
        return titik_jemput;
    }

    public int getTujuan() {
        return tujuan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEst_time_from(String est_time_from) {
        this.est_time_from = est_time_from;
    }

    public void setEst_time_to(String est_time_to) {
        this.est_time_to = est_time_to;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPenumpang(int penumpang) {
        this.penumpang = penumpang;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTitik_jemput(String titik_jemput) {
        this.titik_jemput = titik_jemput;
    }

    public void setTujuan(int tujuan) {
        this.tujuan = tujuan;
    }
}
