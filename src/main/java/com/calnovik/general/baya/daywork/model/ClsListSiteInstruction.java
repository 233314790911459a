/*
 * Wraps a list of site-instruction rows with a success flag and an error string, reachable both as
 * public fields and through getters and setters.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_list_site_instruction;

import java.util.List;

public class ClsListSiteInstruction {

    public boolean status;
    public String error;
    /**
     * Null until set; the setter keeps the given list itself, not a copy.
     */
    public List<tbl_dw_list_site_instruction> list_instruction;

    public String getError() {
        return error;
    }

    public List<tbl_dw_list_site_instruction> getList_instruction() {
        return list_instruction;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList_instruction(List<tbl_dw_list_site_instruction> list_instruction) {
        this.list_instruction = list_instruction;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
