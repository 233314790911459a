/*
 * Pairs a lokasialter string with a pid string, each with a plain getter and setter; both are null
 * until set.
 */
package com.calnovik.general.model;

public class ClsAlterSummary {

    public String lokasialter;
    public String pid;

    public String getLokasialter() {
        return lokasialter;
    }

    public String getPid() {
        return pid;
    }

    public void setLokasialter(String lokasialter) {
        this.lokasialter = lokasialter;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
