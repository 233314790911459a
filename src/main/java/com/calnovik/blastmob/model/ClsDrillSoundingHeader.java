/*
 * Gson model for the getHeaderByDistrictTransDate response: a status flag, remarks and a list of
 * sounding reference rows.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_drill_sounding_reff;

import java.util.List;

public class ClsDrillSoundingHeader {
    public List<tbl_drill_sounding_reff> data;
    public String remarks;
    public boolean status;
    /**
     * The accessors say header, but the field and its JSON key are data, since Gson reads fields,
     * not getters.
     */
    public List<tbl_drill_sounding_reff> getHeader() {
        return data;
    }
    public String getRemarks() {
        return remarks;
    }
    public boolean isStatus() {
        return status;
    }
    public void setHeader(List<tbl_drill_sounding_reff> data) {
        this.data = data;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }
}
