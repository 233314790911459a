/*
 * Carries a result as a boolean status, remarks text, a List of tbl_oji entries and a List of
 * failed pid strings. Each is a public field with accessors. The setters store the given list
 * reference itself, so later changes to that list show through the getters.
 */
package com.calnovik.general.jiep.three_ci.model;

import com.calnovik.onepama.table.evnetra.tbl_oji;

import java.util.List;

public class ClsOji {
    public boolean status;
    public String remarks;
    public List<tbl_oji> oji;
    public List<String> failed_pid;

    public List<String> getFailed_pid() {
        return failed_pid;
    }

    public void setFailed_pid(List<String> failed_pid) {
        this.failed_pid = failed_pid;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<tbl_oji> getOji() {
        return oji;
    }

    public void setOji(List<tbl_oji> oji) {
        this.oji = oji;
    }
}
