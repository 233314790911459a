/*
 * Wraps a single tasklist record with a success flag, an error text and a set of boolean flags,
 * all as public fields with accessors. Nothing here works out one field from another, so whoever
 * fills it keeps status, error and timesheet_detail consistent.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;

public class ClsDetailTasklistR {

    /**
     * Each of the seven flags defaults to false, so a flag the filler never sets reads the same as
     * an explicit false and callers cannot tell the two apart.
     */
    public boolean status,is_pic,
    is_check,is_approve,is_approval_internal,
    is_need_reclaim,is_aproval_reclaim;
    public String error;
    /**
     * Holds a single tbl_dw_list_tasklist, the same row type that ClsListTasklistR returns as a
     * list, and stays null until set.
     */
    public tbl_dw_list_tasklist timesheet_detail;

    public boolean isStatus() {
        return status;
    }

    public tbl_dw_list_tasklist getTimesheet_detail() {
        return timesheet_detail;
    }

    public String getError() {
        return error;
    }

    public void setTimesheet_detail(tbl_dw_list_tasklist timesheet_detail) {
        this.timesheet_detail = timesheet_detail;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public boolean isIs_pic() {
        return is_pic;
    }

    public void setIs_pic(boolean is_pic) {
        this.is_pic = is_pic;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public boolean isIs_approve() {
        return is_approve;
    }

    public void setIs_approve(boolean is_approve) {
        this.is_approve = is_approve;
    }

    public boolean isIs_approval_internal() {
        return is_approval_internal;
    }

    public void setIs_approval_internal(boolean is_approval_internal) {
        this.is_approval_internal = is_approval_internal;
    }

    public boolean isIs_need_reclaim() {
        return is_need_reclaim;
    }

    public void setIs_need_reclaim(boolean is_need_reclaim) {
        this.is_need_reclaim = is_need_reclaim;
    }

    public boolean isIs_aproval_reclaim() {
        return is_aproval_reclaim;
    }

    public void setIs_aproval_reclaim(boolean is_aproval_reclaim) {
        this.is_aproval_reclaim = is_aproval_reclaim;
    }
}
