/*
 * Response of SubmitWO. It holds a status flag with err, message and remarks text, plus the task
 * the server sends back and its log rows. Gson fills all of them from keys of the same names.
 */
package com.calnovik.road_maintenance.model;

import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;

import java.util.List;

public class ClsReturnPRM {
    /**
     * This is false both when the server sends false and when the key is missing, so on its own it
     * cannot tell a failure from an incomplete body.
     */
    public boolean status;
    public String err;
    public String message,remarks;
    /**
     * One task here, unlike ClsTaskPRM, which holds lists for the batch SyncWO call. It is null if
     * the key is absent.
     */
    public tbl_prm_task data_wo;
    public List<tbl_prm_log_pending> data_pending_log;
    public tbl_prm_log data_log;

    public tbl_prm_task getData_wo() {
        return data_wo;
    }

    public String getMessage() {
        return message;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public List<tbl_prm_log_pending> getData_pending_log() {
        return data_pending_log;
    }

    public tbl_prm_log getData_log() {
        return data_log;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setData_log(tbl_prm_log data_log) {
        this.data_log = data_log;
    }

    public void setData_pending_log(List<tbl_prm_log_pending> data_pending_log) {
        this.data_pending_log = data_pending_log;
    }

    public void setData_wo(tbl_prm_task data_wo) {
        this.data_wo = data_wo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
