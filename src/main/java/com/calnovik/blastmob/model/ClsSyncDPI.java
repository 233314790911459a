/*
 * Holds a list of tbl_blasting_dpi records alongside a dstrct_code string, a status flag and
 * remarks, and is the list form of ClsSubmitDPI. The list is kept and returned by reference, so
 * adding to the list returned by getDpi changes this object. It stays null until setDpi is called.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_blasting_dpi;

import java.util.List;

public class ClsSyncDPI {
    public String dstrct_code, remarks;
    public boolean status;
    public List<tbl_blasting_dpi> dpi;

    public List<tbl_blasting_dpi> getDpi() {
        return dpi;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDpi(List<tbl_blasting_dpi> dpi) {
        this.dpi = dpi;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
