package com.calnovik.general.model;

/**
 * One member of an event: the employee (pid, NRP, name, position, district), the event it belongs to,
 * and the transaction kind sent with a change.
 */
public class ClsMembers {
    public String pid;
    public String pid_event;
    public String nrp;
    public String name;
    public String pos_title;
    public String dstrct_code;
    public String transaction;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_event(String pid_event) {
        this.pid_event = pid_event;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
