/*
 * Holds the getMaintenance reply: a status flag, a list of predictive-maintenance records and a
 * summary string.
 */
package com.calnovik.omp.model;

import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;

import java.util.List;

public class Clsdatadt {
    public boolean status;
    public List<tbl_t_plant_predictive_maintenance> datadt;
    /**
     * Gson matches JSON keys case-sensitively, so this field is filled only from a key spelled
     * Summary with a capital S.
     */
    public String Summary;

    public List<tbl_t_plant_predictive_maintenance> getDatadt() {
        return datadt;
    }

    public String getSummary() {
        return Summary;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDatadt(List<tbl_t_plant_predictive_maintenance> datadt) {
        this.datadt = datadt;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The parameter is lowercase, so the bare assignment reaches the field without needing this.
     */
    public void setSummary(String summary) {
        Summary = summary;
    }
}
