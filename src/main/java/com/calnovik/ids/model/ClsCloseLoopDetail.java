/*
 * Holds the response of getLogWOPumpPerformanceMtbu: a status flag, a remarks text and the
 * matching log rows. Gson fills the public fields directly by name, so the JSON keys must be
 * status, remarks and data; keys that are absent leave null or false.
 */
package com.calnovik.ids.model;

import com.calnovik.onepama.table.ids.tbl_vw_t_dewatering_log_pump_performance_mtbu;

import java.util.List;

public class ClsCloseLoopDetail {
    public String remarks;
    public boolean status;

    public List<tbl_vw_t_dewatering_log_pump_performance_mtbu> getData() {
        return data;
    }

    public List<tbl_vw_t_dewatering_log_pump_performance_mtbu> data;

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }
    public void setData(List<tbl_vw_t_dewatering_log_pump_performance_mtbu> data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
