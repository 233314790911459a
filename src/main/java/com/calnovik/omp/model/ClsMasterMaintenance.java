/*
 * Gathers the reference data that getMasterMaintenance2 returns for one district: lists of
 * districts, mechanics, pending reasons, bays and departments, along with one employee record and
 * a status flag. Gson fills each field from the JSON key of the same name. The accessors only pass
 * those fields through, without copying them.
 */
package com.calnovik.omp.model;

import com.calnovik.onepama.table.omp.tbl_data_employee;
import com.calnovik.onepama.table.omp.tbl_distrik_active;
import com.calnovik.onepama.table.omp.tbl_r_bays_alloc;
import com.calnovik.onepama.table.omp.tbl_r_mechanic;
import com.calnovik.onepama.table.omp.tbl_r_pos_title_egi;
import com.calnovik.onepama.table.omp.tbl_r_reason_pending_mobile;

import java.util.List;

public class ClsMasterMaintenance {
    /**
     * Each list stays null when its key is missing from the reply, so callers must check for null
     * before iterating.
     */
    public List<tbl_distrik_active> data_distrik;
    public List<tbl_r_mechanic> data_mechanic;
    public List<tbl_r_reason_pending_mobile> data_reason;
    public List<tbl_r_bays_alloc> data_bays;
    /**
     * A single object, not a list; it is null when the reply carries no data_emp.
     */
    public tbl_data_employee data_emp;
    /**
     * Reads false both when the server sends false and when the key is absent.
     */
    public boolean status;
    public List<tbl_r_pos_title_egi> data_departemen;

    public List<tbl_r_bays_alloc> getData_bays() {
        return data_bays;
    }

    public List<tbl_r_pos_title_egi> getData_departemen() {
        return data_departemen;
    }

    public List<tbl_distrik_active> getData_distrik() {
        return data_distrik;
    }

    public tbl_data_employee getData_emp() {
        return data_emp;
    }

    public List<tbl_r_mechanic> getData_mechanic() {
        return data_mechanic;
    }

    public List<tbl_r_reason_pending_mobile> getData_reason() {
        return data_reason;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_bays(List<tbl_r_bays_alloc> data_bays) {
        this.data_bays = data_bays;
    }

    public void setData_departemen(List<tbl_r_pos_title_egi> data_departemen) {
        this.data_departemen = data_departemen;
    }

    public void setData_distrik(List<tbl_distrik_active> data_distrik) {
        this.data_distrik = data_distrik;
    }

    public void setData_emp(tbl_data_employee data_emp) {
        this.data_emp = data_emp;
    }

    public void setData_mechanic(List<tbl_r_mechanic> data_mechanic) {
        this.data_mechanic = data_mechanic;
    }

    public void setData_reason(List<tbl_r_reason_pending_mobile> data_reason) {
        this.data_reason = data_reason;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
