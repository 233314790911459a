/*
 * Holds the values nested as data_sid_bc in ClsAttMaster. Each field is a String read from the
 * JSON key of the same name. That includes is_not_pass, which is kept as text rather than a
 * boolean, so callers must compare it as a string.
 */
package com.calnovik.attendance_recording.model;

public class ClsDataSID {
    public String class_name;
    public String distrik;
    public String nrp;
    public String is_not_pass;

    public String getClass_name() {
        return class_name;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getIs_not_pass() {
        return is_not_pass;
    }

    public String getNrp() {
        return nrp;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setIs_not_pass(String is_not_pass) {
        this.is_not_pass = is_not_pass;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
