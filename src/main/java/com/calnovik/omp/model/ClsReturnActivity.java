/*
 * Holds the reply to submitActivity and submitActivity2: a status flag, a remarks string and one
 * additional-activity record.
 */
package com.calnovik.omp.model;

import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;

public class ClsReturnActivity {
    /**
     * The record type is the additional-activity table even for submitActivity, whose request body
     * is a tbl_t_activity.
     */
    public tbl_t_plant_additional_activity activity;
    public String remarks;
    public boolean status;

    public tbl_t_plant_additional_activity getActivity() {
        return activity;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActivity(tbl_t_plant_additional_activity activity) {
        this.activity = activity;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
