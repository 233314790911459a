/*
 * Holds one woreference row for Sugar ORM: its woid, wono, title, description, woclass, start and
 * end dates for execution, and an int ischecked. The accessors only read or assign fields.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_woreference extends SugarRecord {
    public String woid;

    public String wono;
    public String description;

    /**
     * Both execute dates are Strings, so nothing checks their format or that the start comes
     * before the end.
     */
    public String executestartdate;
    public String executeenddate;
    public String title;
    public int woclass;
    /**
     * ischecked is an int, not a boolean, with no range check; tbl_prm_roaster and tbl_prm_unit
     * have a column of the same name and type.
     */
    public int ischecked;

    public String getDescription() {
        return description;
    }
    public String getExecuteenddate() {
        return executeenddate;
    }
    public String getExecutestartdate() {
        return executestartdate;
    }
    public int getIschecked() {
        return ischecked;
    }
    public String getTitle() {
        return title;
    }
    public int getWoclass() {
        return woclass;
    }
    public String getWoid() {
        return woid;
    }
    public String getWono() {
        return wono;
    }

    public void setDescription(String description) {
            this.description = description;
        }
    public void setExecuteenddate(String executeenddate) {
        this.executeenddate = executeenddate;
    }
    public void setExecutestartdate(String executestartdate) {
        this.executestartdate = executestartdate;
    }
    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setWoclass(int woclass) {
        this.woclass = woclass;
    }
    public void setWoid(String woid) {
        this.woid = woid;
    }
    public void setWono(String wono) {
        this.wono = wono;
    }
}
