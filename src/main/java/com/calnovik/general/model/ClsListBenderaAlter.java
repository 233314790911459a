/*
 * Holds one row as four public String fields, each with a plain getter and setter and no logic of
 * its own. A new instance has all four null, and unlike the int status in ClsListActionKoord,
 * status here is stored as text.
 */
package com.calnovik.general.model;

public class ClsListBenderaAlter {
    public String bendera;
    public String lokasialter;
    public String pid;
    public String status;

    public String getBendera() {
        return bendera;
    }

    public void setBendera(String bendera) {
        this.bendera = bendera;
    }

    public String getLokasialter() {
        return lokasialter;
    }

    public void setLokasialter(String lokasialter) {
        this.lokasialter = lokasialter;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
