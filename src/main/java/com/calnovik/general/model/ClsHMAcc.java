/*
 * Holds one record of seven String values and two float readings, hm_acc and hm_acc_last. Fields
 * are public and mirrored by plain getters and setters. Nothing here computes one reading from the
 * other or checks them against periode.
 */
package com.calnovik.general.model;

public class ClsHMAcc {
    public String dept_code;
    public String district;
    /**
     * hm_acc and hm_acc_last are primitive floats, so an unset reading is 0.0, not null. A real
     * zero cannot be told apart from a value that was never set. float keeps only about seven
     * significant digits, so a reading such as 12345.678 may come back slightly rounded.
     */
    public float hm_acc;
    public float hm_acc_last;
    public String modified_by;
    public String modified_date;
    public String nrp;
    /**
     * periode is free text with no format check, and setting it does not change either float
     * reading.
     */
    public String periode;
    public String pid;

    public ClsHMAcc() {
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrict() {
        return district;
    }

    public float getHm_acc() {
        return hm_acc;
    }

    public float getHm_acc_last() {
        return hm_acc_last;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHm_acc(float hm_acc) {
        this.hm_acc = hm_acc;
    }

    public void setHm_acc_last(float hm_acc_last) {
        this.hm_acc_last = hm_acc_last;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
