/*
 * Holds one row of seven string values for a list page, with a no-argument constructor and one
 * getter and setter per field. The fields are public and the accessors only read or assign them,
 * so no value is trimmed, validated or given a default. Each field starts as null.
 */
package com.calnovik.general.mtbu.impage.model;

public class ClsSSList {
    public String nama;
    public String nrp;
    public String dept;
    /**
     * reward and periodss are kept as strings, so any numeric or period comparison is left to the
     * caller.
     */
    public String reward;
    public String periodss;
    public String pid;
    public String statusss;

    public ClsSSList() {
    }

    public String getDept() {
        return dept;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriodss() {
        return periodss;
    }

    public String getPid() {
        return pid;
    }

    public String getReward() {
        return reward;
    }

    public String getStatusss() {
        return statusss;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriodss(String periodss) {
        this.periodss = periodss;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setStatusss(String statusss) {
        this.statusss = statusss;
    }
}
