/*
 * Returns three lookup lists together, one each of iup, location and work-type rows, plus a
 * success flag and error text. The lists are held by reference: the setters store the caller's
 * list as given and the getters hand that same list back, so a change made through either side
 * shows on the other.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_iup_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_location_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_type_work_site_instruction;

import java.util.List;

public class ClsIupR {
    /**
     * False by default; any list left unset stays null rather than empty, so a reader has to check
     * before iterating.
     */
    public boolean status;
    public String error;
    public List<tbl_dw_iup_site_instruction> list_iup;
    public List<tbl_dw_location_site_instruction> list_location;
    public List<tbl_dw_type_work_site_instruction> list_type_work;

    public boolean isStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<tbl_dw_iup_site_instruction> getList_iup() {
        return list_iup;
    }

    public List<tbl_dw_location_site_instruction> getList_location() {
        return list_location;
    }

    public List<tbl_dw_type_work_site_instruction> getList_type_work() {
        return list_type_work;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList_iup(List<tbl_dw_iup_site_instruction> list_iup) {
        this.list_iup = list_iup;
    }

    public void setList_location(List<tbl_dw_location_site_instruction> list_location) {
        this.list_location = list_location;
    }

    public void setList_type_work(List<tbl_dw_type_work_site_instruction> list_type_work) {
        this.list_type_work = list_type_work;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
