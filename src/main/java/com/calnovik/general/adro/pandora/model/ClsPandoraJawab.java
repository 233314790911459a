/*
 * Holds seven String fields and one int, each with a direct getter and setter. pid_tanya is stored
 * as a plain string, so the class does not check that it matches the pid of any other record.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraJawab {

    public String district;
    public String jawab;
    public String nrp;
    public String pid;
    public String pid_tanya;
    public String sync_date;
    /**
     * sync_flag is a primitive int that defaults to 0 and is independent of sync_date; updating
     * one leaves the other unchanged.
     */
    public int sync_flag;
    /**
     * tanggal is stored as text, so any format or null is accepted.
     */
    public String tanggal;

    public String getDistrict() {
        return district;
    }

    public String getJawab() {
        return jawab;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_tanya() {
        return pid_tanya;
    }

    public String getSync_date() {
        return sync_date;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJawab(String jawab) {
        this.jawab = jawab;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_tanya(String pid_tanya) {
        this.pid_tanya = pid_tanya;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
