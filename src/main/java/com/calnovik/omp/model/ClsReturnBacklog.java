/*
 * Holds the reply of the three backlog submit endpoints: a status flag, remarks text and one
 * backlog record.
 */
package com.calnovik.omp.model;

import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

public class ClsReturnBacklog {
    public String remarks;
    public boolean status;
    public tbl_t_plant_predictive_maintenance_backlog backlog;

    /**
     * Despite the accessor name, getFui and setFui read and write the backlog field; Gson goes by
     * the field name, so the JSON key is backlog.
     */
    public tbl_t_plant_predictive_maintenance_backlog getFui() {
        return backlog;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setFui(tbl_t_plant_predictive_maintenance_backlog backlog) {
        this.backlog = backlog;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
