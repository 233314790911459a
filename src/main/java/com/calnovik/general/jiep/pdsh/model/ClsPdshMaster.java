/*
 * Bundles a status flag and remarks text with one tbl_pdsh_data_emp record, a list of
 * tbl_pdsh_menu records and a list of strings. Each is readable and writable through its public
 * field or a matching accessor that does nothing else.
 */
package com.calnovik.general.jiep.pdsh.model;

import com.calnovik.onepama.table.general.tbl_pdsh_data_emp;
import com.calnovik.onepama.table.general.tbl_pdsh_menu;

import java.util.List;

public class ClsPdshMaster {
    public boolean status;
    public tbl_pdsh_data_emp data_emp;
    /**
     * Both lists default to null rather than empty, so code reading menu or district must check
     * for null before iterating.
     */
    public List<tbl_pdsh_menu> menu;
    public String remarks;
    public List<String> district;

    public tbl_pdsh_data_emp getData_emp() {
        return data_emp;
    }

    public List<String> getDistrict() {
        return district;
    }

    public List<tbl_pdsh_menu> getMenu() {
        return menu;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_emp(tbl_pdsh_data_emp data_emp) {
        this.data_emp = data_emp;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public void setMenu(List<tbl_pdsh_menu> menu) {
        this.menu = menu;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
