/*
 * Gson model for the GetBlastingPlan response: a status flag, a remarks string and the list of
 * blasting header rows.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_blasting_header;

import java.util.List;

public class ClsBlastingPlan {
    /**
     * Stays null, not an empty list, when the JSON has no header key.
     */
    public List<tbl_blasting_header> header;
    public String remarks;
    public boolean status;

    public List<tbl_blasting_header> getHeader() {
        return header;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setHeader(List<tbl_blasting_header> header) {
        this.header = header;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
