/*
 * Holds one ClsStrategicMgt.ClsDataEmp record, lists of division-policy and PM-letter entries, a
 * list of ClsSubMenu items, the err and remarks strings, and a boolean status flag. Every field is
 * public and also has a getter and setter that read or write that same field, so both routes share
 * one state. Nothing is validated or copied: reference fields stay null and status stays false
 * until they are set.
 */
package com.calnovik.onepama.jiep.strategic_management_new.model;

import com.calnovik.onepama.model.ClsSubMenu;

import java.util.List;

public class ClsResponseStrategicMgt {
    public ClsStrategicMgt.ClsDataEmp data_emp;
    public List<ClsStrategicMgt.ClsDivisionPolicy> div_policy;
    public String err;
    public List<ClsSubMenu> menu;
    public List<ClsStrategicMgt.ClsPMLetter> pm_letter;
    public String remarks;
    /**
     * Read through isStatus rather than getStatus because the field is a primitive boolean,
     * following the bean naming rule for boolean properties.
     */
    public boolean status;

    public ClsStrategicMgt.ClsDataEmp getData_emp() {
        return data_emp;
    }

    public List<ClsStrategicMgt.ClsDivisionPolicy> getDiv_policy() {
        return div_policy;
    }

    public String getErr() {
        return err;
    }

    public List<ClsSubMenu> getMenu() {
        return menu;
    }

    public List<ClsStrategicMgt.ClsPMLetter> getPm_letter() {
        return pm_letter;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_emp(ClsStrategicMgt.ClsDataEmp data_emp) {
        this.data_emp = data_emp;
    }

    public void setDiv_policy(List<ClsStrategicMgt.ClsDivisionPolicy> div_policy) {
        this.div_policy = div_policy;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setMenu(List<ClsSubMenu> menu) {
        this.menu = menu;
    }

    public void setPm_letter(List<ClsStrategicMgt.ClsPMLetter> pm_letter) {
        this.pm_letter = pm_letter;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
