/*
 * Holds one tbl_sl_data_emp object, a list of tbl_sl_menu entries, a list of district strings,
 * remarks and a status flag, each with a getter and setter that only read or write the field.
 */
package com.calnovik.general.jiep.flds.model;

import com.calnovik.onepama.table.general.tbl_sl_data_emp;
import com.calnovik.onepama.table.general.tbl_sl_menu;

import java.util.List;

public class ClsSlMaster {
    /**
     * A single object rather than a list, so it is null, not empty, when no value was set.
     */
    public tbl_sl_data_emp data_emp;
    public List<tbl_sl_menu> menu;
    public List<String> district;
    public String remarks;
    public boolean status;

    public tbl_sl_data_emp getData_emp() {
        return data_emp;
    }

    public void setData_emp(tbl_sl_data_emp data_emp) {
        this.data_emp = data_emp;
    }

    public List<tbl_sl_menu> getMenu() {
        return menu;
    }

    public void setMenu(List<tbl_sl_menu> menu) {
        this.menu = menu;
    }

    public List<String> getDistrict() {
        return district;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
