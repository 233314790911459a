package com.calnovik.general.model;

/**
 * Body of an event PICA (ServicePica/CreateEventPica), as CreatePica fills it and PicaItemClickListener reads a listed
 * one: the event, the PICA's id (an update), its PIC (an event member), what is to be done and its days, and the
 * transaction (I new, U update).
 */
public class ClsPica {
    public String pid_event;
    public String pid_pica;
    public String pica_nrp;
    public String pica_name;
    public String pica_pos_title;
    public String pica_desc;
    public String pica_startdate;
    public String pica_enddate;
    public String transaction;

    public String getPid_event() {
        return pid_event;
    }

    public void setPid_event(String pid_event) {
        this.pid_event = pid_event;
    }

    public String getPid_pica() {
        return pid_pica;
    }

    public void setPid_pica(String pid_pica) {
        this.pid_pica = pid_pica;
    }

    public String getPica_nrp() {
        return pica_nrp;
    }

    public void setPica_nrp(String pica_nrp) {
        this.pica_nrp = pica_nrp;
    }

    public String getPica_name() {
        return pica_name;
    }

    public void setPica_name(String pica_name) {
        this.pica_name = pica_name;
    }

    public String getPica_pos_title() {
        return pica_pos_title;
    }

    public void setPica_pos_title(String pica_pos_title) {
        this.pica_pos_title = pica_pos_title;
    }

    public String getPica_desc() {
        return pica_desc;
    }

    public void setPica_desc(String pica_desc) {
        this.pica_desc = pica_desc;
    }

    public String getPica_startdate() {
        return pica_startdate;
    }

    public void setPica_startdate(String pica_startdate) {
        this.pica_startdate = pica_startdate;
    }

    public String getPica_enddate() {
        return pica_enddate;
    }

    public void setPica_enddate(String pica_enddate) {
        this.pica_enddate = pica_enddate;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
