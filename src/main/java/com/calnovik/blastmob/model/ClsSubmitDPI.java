/*
 * Carries one tbl_blasting_dpi record with a dstrct_code string, a status flag and remarks. It
 * differs from ClsSyncDPI only in holding a single record instead of a list. Accessors read and
 * write the public fields directly, and the defaults are null and false when nothing is set.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_blasting_dpi;

public class ClsSubmitDPI {
    public String dstrct_code, remarks;
    public boolean status;
    public tbl_blasting_dpi dpi;

    public tbl_blasting_dpi getDpi() {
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

    public void setDpi(tbl_blasting_dpi dpi) {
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
