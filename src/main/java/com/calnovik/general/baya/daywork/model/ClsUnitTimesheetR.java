/*
 * Wraps a list of tbl_dw_unit_timesheet rows with a success flag and an error string, each
 * reachable as a public field or through its getter and setter.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_unit_timesheet;

import java.util.List;

public class ClsUnitTimesheetR {

    /**
     * Named list_pic, though it holds tbl_dw_unit_timesheet rows; it is null until set.
     */
    public List<tbl_dw_unit_timesheet> list_pic;
    public boolean status;
    public String error;

    public String getError() {
        return error;
    }

    public List<tbl_dw_unit_timesheet> getList_pic() {
        return list_pic;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList_pic(List<tbl_dw_unit_timesheet> list_pic) {
        this.list_pic = list_pic;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
