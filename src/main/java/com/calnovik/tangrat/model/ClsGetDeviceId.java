/*
 * Device record shared by the three ServiceBelneTra device endpoints: getDevice and
 * getDeviceIDRegistered decode arrays of it, and getDevice33 decodes a single one.
 */
package com.calnovik.tangrat.model;

public class ClsGetDeviceId {
    /**
     * A nullable Boolean: if the JSON lacks the key it stays null, and unboxing it then throws
     * NullPointerException.
     */
    public Boolean status;
    public String pesan;
    /**
     * device_id and device_id_str are separate JSON keys; both are Strings, so a numeric JSON
     * value is stored as its text, for example 1001 becomes "1001".
     */
    public String device_id;
    public String device_id_str;
    public String nrp;
    public String dstrct_code;
    public String pid_user;
    public String tujuan;
    public String remark;

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_id_str() {
        return device_id_str;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPesan() {
        return pesan;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_id_str(String device_id_str) {
        this.device_id_str = device_id_str;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }
}
