/*
 * Holds the reply of both getBacklogFUI endpoint families: lists of backlog, additional-activity
 * and FUI records plus two flags, each filled by Gson from the JSON key with the same name.
 */
package com.calnovik.omp.model;

import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

import java.util.List;

public class ClsBacklogFUI {
    public List<tbl_t_plant_predictive_maintenance_backlog> backlog;
    public List<tbl_t_plant_additional_activity> activity;
    /**
     * Booleans default to false when the JSON lacks the key, so a missing status reads the same as
     * a false one.
     */
    public boolean status, status_jsa;
    /**
     * Gson matches key case exactly, so the reply must spell this key FUI in capitals; a list
     * absent from the reply stays null, not empty.
     */
    public List<tbl_t_plant_fui_dta> FUI;

    public List<tbl_t_plant_additional_activity> getActivity() {
        return activity;
    }

    public List<tbl_t_plant_predictive_maintenance_backlog> getBacklog() {
        return backlog;
    }

    public List<tbl_t_plant_fui_dta> getFUI() {
        return FUI;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isStatus_jsa() {
        return status_jsa;
    }

    public void setActivity(List<tbl_t_plant_additional_activity> activity) {
        this.activity = activity;
    }

    public void setBacklog(List<tbl_t_plant_predictive_maintenance_backlog> backlog) {
        this.backlog = backlog;
    }

    public void setFUI(List<tbl_t_plant_fui_dta> FUI) {
        this.FUI = FUI;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatus_jsa(boolean status_jsa) {
        this.status_jsa = status_jsa;
    }
}
