/*
 * Carries the employee details and the in/out check flags that arrive nested as data_emp inside
 * ClsAttMaster. Public fields with matching accessors hold the values. Gson maps each JSON key to
 * the field of the same name, so mixed naming styles such as pid_user and checkAttIn must match
 * the server's keys exactly.
 */
package com.calnovik.attendance_recording.model;

public class ClsAttDataEmp {
    public String pid_user;
    public String nrp;
    public String name;
    public String dept_code;
    public String div_func;
    public String distrik;
    public String pos_title;
    /**
     * These are primitive booleans, so a missing key reads as false and cannot be told apart from
     * an explicit false.
     */
    public boolean checkAttIn;
    public boolean checkAttOut;
    /**
     * remarksIn and remarksOut are separate strings for the two checks. Each stays null when the
     * reply leaves it out.
     */
    public String remarksIn;
    public String remarksOut;
    public String note;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv_func() {
        return div_func;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getRemarksIn() {
        return remarksIn;
    }

    public String getRemarksOut() {
        return remarksOut;
    }

    public boolean isCheckAttIn() {
        return checkAttIn;
    }

    public boolean isCheckAttOut() {
        return checkAttOut;
    }

    public void setCheckAttIn(boolean checkAttIn) {
        this.checkAttIn = checkAttIn;
    }

    public void setCheckAttOut(boolean checkAttOut) {
        this.checkAttOut = checkAttOut;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv_func(String div_func) {
        this.div_func = div_func;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setRemarksIn(String remarksIn) {
        this.remarksIn = remarksIn;
    }

    public void setRemarksOut(String remarksOut) {
        this.remarksOut = remarksOut;
    }
}
