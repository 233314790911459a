/*
 * Pairs a dept_code with a distrik as two public String fields with plain getters and setters;
 * both are null until set.
 */
package com.calnovik.general.mtbu.phd.model;

public class ClsDeptMtbu {
    public String dept_code;
    public String distrik;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
