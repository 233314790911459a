/*
 * Result holder that pairs a boolean status with message, err and remarks strings, one
 * tbl_prm_task, one tbl_prm_log and a list of tbl_prm_log_pending rows.
 */
package com.calnovik.general.mtbu.woi.model;

import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;

import java.util.List;

public class ClsReturnPRM {
    /**
     * Primitive, so it reads false until set; its accessor is isStatus, following the boolean
     * getter convention.
     */
    public boolean status;
    public String message;
    public String err;
    /**
     * Holds a single task and a single log, unlike ClsTaskPRM, which carries lists of both.
     */
    public tbl_prm_task data_wo;
    public tbl_prm_log data_log;
    public List<tbl_prm_log_pending> data_pending_log;
    public String remarks;

    /**
     * Returns the stored list reference, or null when none was assigned.
     */
    public List<tbl_prm_log_pending> getData_pending_log() {
        return data_pending_log;
    }

    public void setData_pending_log(List<tbl_prm_log_pending> data_pending_log) {
        this.data_pending_log = data_pending_log;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public tbl_prm_task getData_wo() {
        return data_wo;
    }

    public void setData_wo(tbl_prm_task data_wo) {
        this.data_wo = data_wo;
    }

    public tbl_prm_log getData_log() {
        return data_log;
    }

    public void setData_log(tbl_prm_log data_log) {
        this.data_log = data_log;
    }
}
