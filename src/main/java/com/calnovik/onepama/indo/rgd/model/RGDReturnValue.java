/*
 * Pairs a list of tbl_rgd_ipsmard rows with a boolean status; until set, the list is null and
 * status is false.
 */
package com.calnovik.onepama.indo.rgd.model;

import com.calnovik.onepama.table.rgd.tbl_rgd_ipsmard;

import java.util.List;

public class RGDReturnValue {
    public List<tbl_rgd_ipsmard> r_ipsmard;
    public boolean status;

    public List<tbl_rgd_ipsmard> getR_ipsmard() {
        return r_ipsmard;
    }

    public void setR_ipsmard(List<tbl_rgd_ipsmard> r_ipsmard) {
        this.r_ipsmard = r_ipsmard;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
