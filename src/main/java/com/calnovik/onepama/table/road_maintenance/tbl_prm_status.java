/*
 * Stores one task status row for Sugar ORM: an int code and its description. They are independent
 * fields, and nothing here keeps them matched.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_status extends SugarRecord {
    public int taskstatus;
    public String taskstatusdesc;

    public int getTaskstatus() {
        return taskstatus;
    }
    public String getTaskstatusdesc() {
        return taskstatusdesc;
    }

    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }
    public void setTaskstatusdesc(String taskstatusdesc) {
        this.taskstatusdesc = taskstatusdesc;
    }
}
