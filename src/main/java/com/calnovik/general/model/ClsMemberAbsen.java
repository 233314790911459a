/*
 * Holds five string values for one record in public fields, with accessors that store and return
 * them without checks.
 */
package com.calnovik.general.model;

public class ClsMemberAbsen {
    /**
     * absent_in and event_key are kept as text with no parsing or validation, and all five fields
     * start null.
     */
    public String pid_detail, pid_event,nrp,absent_in,event_key;

    public String getAbsent_in() {
        return absent_in;
    }

    public String getEvent_key() {
        return event_key;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_detail() {
        return pid_detail;
    }

    public String getPid_event() {
        return pid_event;
    }

    public void setAbsent_in(String absent_in) {
        this.absent_in = absent_in;
    }

    public void setEvent_key(String event_key) {
        this.event_key = event_key;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_detail(String pid_detail) {
        this.pid_detail = pid_detail;
    }

    public void setPid_event(String pid_event) {
        this.pid_event = pid_event;
    }
}
