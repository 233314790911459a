/*
 * Holds one severity row for Sugar ORM, pairing a String pid and description with a double value
 * and an active flag. The accessors only read or assign fields.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_saverity extends SugarRecord {
    public String pid;
    public String severitydesc;
    /**
     * Because this is a boolean column, its getter is named isActivestatus rather than
     * getActivestatus.
     */
    public boolean activestatus;
    public double severityvalue;

    public String getPid() {
        return pid;
    }
    public String getSeveritydesc() {
        return severitydesc;
    }
    public double getSeverityvalue() {
        return severityvalue;
    }
    public boolean isActivestatus() {
        return activestatus;
    }

    public void setActivestatus(boolean activestatus) {
        this.activestatus = activestatus;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setSeveritydesc(String severitydesc) {
        this.severitydesc = severitydesc;
    }
    public void setSeverityvalue(double severityvalue) {
        this.severityvalue = severityvalue;
    }
}
