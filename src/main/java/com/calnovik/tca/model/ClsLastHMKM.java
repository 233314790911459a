/*
 * Wraps a list of tbl_m_tca_last_hmkm rows with a status flag and remarks text, in the same
 * status/remarks/data shape as the reply classes.
 */
package com.calnovik.tca.model;

import com.calnovik.onepama.table.tca.tbl_m_tca_last_hmkm;

import java.util.List;

public class ClsLastHMKM {

    public List<tbl_m_tca_last_hmkm> data;

    public String remarks;

    public boolean status;

    /**
     * Returns the stored list itself, not a copy, or null if data was never set.
     */
    public List<tbl_m_tca_last_hmkm> getData() {
        return data;
    }

    public void setData(List<tbl_m_tca_last_hmkm> data) {
        this.data = data;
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
