/*
 * Carries five string values, including PID_QUICK_RESPONSE_HEADER, as public fields with
 * pass-through accessors; none is validated, defaulted or derived, so each stays null until
 * assigned directly or through its setter.
 */
package com.calnovik.cdo.model.qr;

public class ApprovalQr {

    public String PID_ICELL;
    public String NOTE_APPROVAL;
    public String PID_QUICK_RESPONSE_HEADER;
    public String STATUS_APPROVAL;
    /**
     * Unlike the uppercase fields, this one is camel case; by JavaBeans naming its accessors
     * getProfileID and setProfileID expose a property called profileID, so renaming either side
     * changes that property name.
     */
    public String profileID;

    public String getNOTE_APPROVAL() {
        return NOTE_APPROVAL;
    }

    public String getPID_ICELL() {
        return PID_ICELL;
    }

    public String getPID_QUICK_RESPONSE_HEADER() {
        return PID_QUICK_RESPONSE_HEADER;
    }

    public String getProfileID() {
        return profileID;
    }

    public String getSTATUS_APPROVAL() {
        return STATUS_APPROVAL;
    }

    public void setNOTE_APPROVAL(String NOTE_APPROVAL) {
        this.NOTE_APPROVAL = NOTE_APPROVAL;
    }

    public void setPID_ICELL(String PID_ICELL) {
        this.PID_ICELL = PID_ICELL;
    }

    public void setPID_QUICK_RESPONSE_HEADER(String PID_QUICK_RESPONSE_HEADER) {
        this.PID_QUICK_RESPONSE_HEADER = PID_QUICK_RESPONSE_HEADER;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    public void setSTATUS_APPROVAL(String STATUS_APPROVAL) {
        this.STATUS_APPROVAL = STATUS_APPROVAL;
    }
}
