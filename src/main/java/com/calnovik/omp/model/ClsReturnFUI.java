/*
 * Holds the submitFUI reply: a status flag, remarks text and the FUI record under the JSON key
 * fui, which stays null if the reply omits it.
 */
package com.calnovik.omp.model;

import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;

public class ClsReturnFUI {
    public tbl_t_plant_fui_dta fui;
    public String remarks;
    public boolean status;

    public tbl_t_plant_fui_dta getFui() {
        return fui;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setFui(tbl_t_plant_fui_dta fui) {
        this.fui = fui;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
