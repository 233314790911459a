/*
 * Holder of three lists (tasks, logs and pending logs) with plain getters and setters.
 */
package com.calnovik.general.mtbu.woi.model;

import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;

import java.util.List;

public class ClsTaskPRM {

    /**
     * Nothing here ties entries of the three lists together by index or count; each may be null or
     * have its own length.
     */
    public List<tbl_prm_task> data_wo;
    public List<tbl_prm_log> data_log;
    public List<tbl_prm_log_pending> data_pending_log;

    public List<tbl_prm_log_pending> getData_pending_log() {
        return data_pending_log;
    }

    public void setData_pending_log(List<tbl_prm_log_pending> data_pending_log) {
        this.data_pending_log = data_pending_log;
    }


    public List<tbl_prm_task> getData_wo() {
        return data_wo;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setData_wo(List<tbl_prm_task> data_wo) {
        this.data_wo = data_wo;
    }

    public List<tbl_prm_log> getData_log() {
        return data_log;
    }

    public void setData_log(List<tbl_prm_log> data_log) {
        this.data_log = data_log;
    }
}
