/*
 * Carries the analysis text of a ticket in four String fields, keyed to a ticket by id_ticket,
 * with plain getters and setters. It has no Gson annotations, so any name-based JSON mapping uses
 * the field names exactly as written, underscores included.
 */
package com.calnovik.tsrmobile.models;

public class ClsAnalysis {

    public String analysis;
    public String trouble;
    public String preventive;
    public String action;
    public String id_ticket;
    /**
     * A primitive int, so it reads 0 until set and cannot hold null; ClsListTicket keeps
     * isControlable as a String, so copying between the two needs a conversion such as
     * String.valueOf(1) giving "1".
     */
    public int is_controlable;

    public String getAction() {
        return action;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getId_ticket() {
        return id_ticket;
    }

    public int getIs_controlable() {
        return is_controlable;
    }

    public String getPreventive() {
        return preventive;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public void setIs_controlable(int is_controlable) {
        this.is_controlable = is_controlable;
    }

    public void setPreventive(String preventive) {
        this.preventive = preventive;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }
}
