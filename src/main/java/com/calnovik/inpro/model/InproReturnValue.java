/*
 * A plain data holder that carries ten lists of table rows plus a boolean status flag, each
 * reachable both as a public field and through a getter and setter pair. Setters store the list
 * reference they are given and getters hand back that same reference, so a caller that changes a
 * returned list changes the list this object holds. No field has an initializer, so every list is
 * null and status is false until something assigns them.
 */
package com.calnovik.inpro.model;

import com.calnovik.onepama.table.inpro.tbl_inpro_dept;
import com.calnovik.onepama.table.inpro.tbl_inpro_employee;
import com.calnovik.onepama.table.inpro.tbl_inpro_error_code;
import com.calnovik.onepama.table.inpro.tbl_inpro_nilaimor;
import com.calnovik.onepama.table.inpro.tbl_inpro_operator_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_periode;
import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_summary_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_totalfault;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;

import java.util.List;

/**
 * Every field is public, so callers can bypass the accessors; the accessors add no checks or
 * copying.
 */
public class InproReturnValue {
    public List<tbl_inpro_employee> r_employee;
    public List<tbl_inpro_error_code> r_error;
    public List<tbl_inpro_nilaimor> r_mor;
    public List<tbl_inpro_periode> r_periode;
    /**
     * Holds summary-fault rows; the separate r_sum_fault field holds a different row type.
     */
    public List<tbl_inpro_summary_fault> r_fault;
    public List<tbl_inpro_sum_fault> r_sum_fault;
    public List<tbl_inpro_dept> r_dept;
    public List<tbl_inpro_operator_fault> r_operator;
    public List<tbl_inpro_vhms_fault> r_vhms_fault;
    public List<tbl_inpro_totalfault> r_tot_fault;
    /**
     * Defaults to false; only setStatus or direct field assignment changes it.
     */
    public boolean status;

    public List<tbl_inpro_dept> getR_dept() {
        return r_dept;
    }

    public List<tbl_inpro_employee> getR_employee() {
        return r_employee;
    }

    public List<tbl_inpro_error_code> getR_error() {
        return r_error;
    }

    /**
     * Returns the summary-fault rows stored in r_fault, not the r_sum_fault list.
     */
    public List<tbl_inpro_summary_fault> getR_fault() {
        return r_fault;
    }

    public List<tbl_inpro_nilaimor> getR_mor() {
        return r_mor;
    }

    public List<tbl_inpro_operator_fault> getR_operator() {
        return r_operator;
    }

    public List<tbl_inpro_periode> getR_periode() {
        return r_periode;
    }

    public List<tbl_inpro_sum_fault> getR_sum_fault() {
        return r_sum_fault;
    }

    public List<tbl_inpro_totalfault> getR_tot_fault() {
        return r_tot_fault;
    }

    public List<tbl_inpro_vhms_fault> getR_vhms_fault() {
        return r_vhms_fault;
    }

    /**
     * Boolean accessor uses the is-prefix form, so bean-style readers see the property as status.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Stores the reference as given, so null is accepted and later reads return null.
     */
    public void setR_dept(List<tbl_inpro_dept> r_dept) {
        this.r_dept = r_dept;
    }

    public void setR_employee(List<tbl_inpro_employee> r_employee) {
        this.r_employee = r_employee;
    }

    public void setR_error(List<tbl_inpro_error_code> r_error) {
        this.r_error = r_error;
    }

    public void setR_fault(List<tbl_inpro_summary_fault> r_fault) {
        this.r_fault = r_fault;
    }

    public void setR_mor(List<tbl_inpro_nilaimor> r_mor) {
        this.r_mor = r_mor;
    }

    public void setR_operator(List<tbl_inpro_operator_fault> r_operator) {
        this.r_operator = r_operator;
    }

    public void setR_periode(List<tbl_inpro_periode> r_periode) {
        this.r_periode = r_periode;
    }

    public void setR_sum_fault(List<tbl_inpro_sum_fault> r_sum_fault) {
        this.r_sum_fault = r_sum_fault;
    }

    public void setR_tot_fault(List<tbl_inpro_totalfault> r_tot_fault) {
        this.r_tot_fault = r_tot_fault;
    }

    public void setR_vhms_fault(List<tbl_inpro_vhms_fault> r_vhms_fault) {
        this.r_vhms_fault = r_vhms_fault;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
