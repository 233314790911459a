/*
 * Carries one approval decision as plain public fields with matching accessors, so callers can set
 * it either directly or through the setters; no value is checked or defaulted beyond Java's own
 * defaults.
 */
package com.calnovik.general.baya.daywork.model;

public class ClsApproveDaywork {

    /**
     * All five strings start as null until set, and nothing here ties status to approve or
     * requires target_next_approval to be filled.
     */
    public String id_dw, username,status,
    target_next_approval,notes;
    /**
     * Defaults to false, so an instance whose flag was never set reads as not approved.
     */
    public boolean approve;

    public boolean isApprove() {
        return approve;
    }

    public String getId_dw() {
        return id_dw;
    }

    public String getNotes() {
        return notes;
    }

    public String getStatus() {
        return status;
    }

    public String getTarget_next_approval() {
        return target_next_approval;
    }

    public String getUsername() {
        return username;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarget_next_approval(String target_next_approval) {
        this.target_next_approval = target_next_approval;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
