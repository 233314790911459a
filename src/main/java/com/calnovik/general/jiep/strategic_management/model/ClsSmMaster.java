/*
 * Combines a list of ClsSubMenu entries, one ClsDataEmp record, a list of dstrct_code strings and
 * a status and remarks pair, with accessors that only read or assign them. dstrct_code is a list
 * here, whereas ClsMomHeader keeps a single DSTRCT_CODE string, so one object here can carry
 * several codes.
 */
package com.calnovik.general.jiep.strategic_management.model;

import com.calnovik.general.model.ClsDataEmp;
import com.calnovik.onepama.model.ClsSubMenu;

import java.util.List;

public class ClsSmMaster {

    public List<ClsSubMenu> menu;
    public ClsDataEmp data_emp;
    /**
     * status defaults to false, and menu, data_emp, remarks and dstrct_code default to null until
     * their setters run.
     */
    public boolean status;
    public String remarks;
    public List<String> dstrct_code;

    // Getters
    public List<ClsSubMenu> getMenu() {
        return menu;
    }

    public ClsDataEmp getData_emp() {
        return data_emp;
    }

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getDstrct_code() {
        return dstrct_code;
    }

    // Setters
    public void setMenu(List<ClsSubMenu> menu) {
        this.menu = menu;
    }

    public void setData_emp(ClsDataEmp data_emp) {
        this.data_emp = data_emp;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDstrct_code(List<String> dstrct_code) {
        this.dstrct_code = dstrct_code;
    }
}
