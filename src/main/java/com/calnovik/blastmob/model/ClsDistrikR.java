/*
 * Gson model for the GetDistrictBlasting response, carrying district codes, menu entries, a
 * permission record, employee data and an is_gl flag next to the usual status and remarks. Field
 * names are the JSON keys.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_menu;
import com.calnovik.onepama.table.blastmob.tbl_blasting_permission;

import java.util.List;

public class ClsDistrikR  {

    /**
     * A plain list of code strings; it is null, not empty, when the key is absent.
     */
    public List<String> dstrct_code;
    public List<tbl_blasting_menu> menu;
    public tbl_blasting_permission permission;
    public tbl_blasting_data_emp data_emp;
    public String remarks;
    public boolean status;
    public boolean is_gl;

    public tbl_blasting_data_emp getData_emp() {
        return data_emp;
    }

    public List<String> getDstrct_code() {
        return dstrct_code;
    }

    public List<tbl_blasting_menu> getMenu() {
        return menu;
    }

    public tbl_blasting_permission getPermission() {
        return permission;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * The getter name doubles the is prefix only to follow bean naming; Gson reads the field, so
     * the JSON key stays is_gl.
     */
    public boolean isIs_gl() {
        return is_gl;
    }

    public boolean isStatus() {
        return status;
    }



    public void setData_emp(tbl_blasting_data_emp data_emp) {
        this.data_emp = data_emp;
    }

    public void setDstrct_code(List<String> dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_gl(boolean is_gl) {
        this.is_gl = is_gl;
    }

    public void setMenu(List<tbl_blasting_menu> menu) {
        this.menu = menu;
    }

    public void setPermission(tbl_blasting_permission permission) {
        this.permission = permission;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
