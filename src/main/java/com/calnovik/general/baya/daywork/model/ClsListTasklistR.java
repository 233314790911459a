/*
 * Wraps a list of tasklist rows, under the field name list_timesheet, with an error string and a
 * success flag; the public fields and the accessors reach the same values.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;

import java.util.List;

public class ClsListTasklistR {
    /**
     * Null until set, so for a reader an unset list and an empty result are not the same.
     */
    public List<tbl_dw_list_tasklist> list_timesheet;
    public String error;
    public boolean status;

    public String getError() {
        return error;
    }

    public List<tbl_dw_list_tasklist> getList_timesheet() {
        return list_timesheet;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList_timesheet(List<tbl_dw_list_tasklist> list_timesheet) {
        this.list_timesheet = list_timesheet;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
