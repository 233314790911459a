/*
 * Holds one row of four String fields, pid, dept_code, dept_desc and distrik, with pass-through
 * accessors and no validation.
 */
package com.calnovik.general.model;

public class ClsMETDept {
    public String pid;
    /**
     * dept_code and dept_desc are set separately, so nothing keeps a description matched to its
     * code.
     */
    public String dept_code;
    public String dept_desc;
    public String distrik;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
