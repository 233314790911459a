/*
 * Describes one sarana entry with pid, saranacode and dept strings plus three driver slots, each
 * exposed through plain getters and setters.
 */
package com.calnovik.general.model;

public class ClsAlterListSarana {

    public String pid;
    public String saranacode;
    public String dept;

    /**
     * There are exactly three driver fields, driver1 to driver3. A fourth would need a new field
     * and accessor pair, and unused slots stay null.
     */
    public String driver1;
    public String driver2;
    public String driver3;

    public String getDept() {
        return dept;
    }

    public String getDriver1() {
        return driver1;
    }

    public String getDriver2() {
        return driver2;
    }

    public String getDriver3() {
        return driver3;
    }

    public String getPid() {
        return pid;
    }

    public String getSaranacode() {
        return saranacode;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDriver1(String driver1) {
        this.driver1 = driver1;
    }

    public void setDriver2(String driver2) {
        this.driver2 = driver2;
    }

    public void setDriver3(String driver3) {
        this.driver3 = driver3;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSaranacode(String saranacode) {
        this.saranacode = saranacode;
    }

}
