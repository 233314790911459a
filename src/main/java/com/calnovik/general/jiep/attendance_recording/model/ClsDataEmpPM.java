/*
 * Holds one employee record: identifying strings such as nrp, name, dept_code, distrik and
 * pos_title, a note, separate remarksIn and remarksOut texts, and two flags, checkAttIn and
 * checkAttOut. The in and out sides are kept as parallel pairs, and no code here keeps them
 * consistent with each other.
 */
package com.calnovik.general.jiep.attendance_recording.model;

public class ClsDataEmpPM {
    public String dept_code;
    public String distrik;
    public String name;
    public String note;
    public String nrp;
    public String pos_title;
    /**
     * Each side has its own remarks field, and setting one leaves the other untouched.
     */
    public String remarksIn;
    public String remarksOut;
    /**
     * Both flags start false when unset, so an object built without them reads the same as one
     * explicitly set to false.
     */
    public boolean checkAttIn;
    public boolean checkAttOut;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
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
