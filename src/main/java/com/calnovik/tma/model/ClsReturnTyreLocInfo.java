/*
 * Wraps a tyre location lookup result: a status flag, a list of tbl_vwtyrelocinfo rows and a
 * remarks string, each exposed through plain getters and setters.
 */
package com.calnovik.tma.model;

import com.calnovik.onepama.table.tma.tbl_vwtyrelocinfo;

import java.util.List;

public class ClsReturnTyreLocInfo {
    /**
     * The flag defaults to false and the list to null until they are set.
     */
    public boolean status;
    public List<tbl_vwtyrelocinfo> ityrelocinfo;
    public String remarks;

    public List<tbl_vwtyrelocinfo> getItyrelocinfo() {
        return ityrelocinfo;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setItyrelocinfo(List<tbl_vwtyrelocinfo> ityrelocinfo) {
        this.ityrelocinfo = ityrelocinfo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
