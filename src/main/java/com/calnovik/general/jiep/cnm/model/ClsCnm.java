/*
 * Holds the five lists and the string list of one response, built from the onepama table row
 * types. Each getter returns the stored list reference, and each setter replaces it as given,
 * without copying. The fields are public, so code can also read or assign them directly.
 */
package com.calnovik.general.jiep.cnm.model;

import com.calnovik.onepama.table.general.tbl_cnc_daily;
import com.calnovik.onepama.table.general.tbl_cnc_monthly;
import com.calnovik.onepama.table.general.tbl_cnc_overspeed;
import com.calnovik.onepama.table.general.tbl_cnm_blank;

import java.util.List;

public class ClsCnm {
    /**
     * Stays null until set. The same holds for every other list here, so callers must check for
     * null before iterating.
     */
    public List<tbl_cnc_daily> cnc_mtd;
    public List<tbl_cnc_monthly> cnc;
    public List<String> spinner;
    public List<tbl_cnc_overspeed> cnc_speed;
    public List<tbl_cnm_blank> cnc_blank;

    public List<tbl_cnc_daily> getCnc_mtd() {
        return cnc_mtd;
    }

    public void setCnc_mtd(List<tbl_cnc_daily> cnc_mtd) {
        this.cnc_mtd = cnc_mtd;
    }

    public List<tbl_cnc_monthly> getCnc() {
        return cnc;
    }

    public void setCnc(List<tbl_cnc_monthly> cnc) {
        this.cnc = cnc;
    }

    public List<String> getSpinner() {
        return spinner;
    }

    public void setSpinner(List<String> spinner) {
        this.spinner = spinner;
    }

    public List<tbl_cnc_overspeed> getCnc_speed() {
        return cnc_speed;
    }

    public void setCnc_speed(List<tbl_cnc_overspeed> cnc_speed) {
        this.cnc_speed = cnc_speed;
    }

    public List<tbl_cnm_blank> getCnc_blank() {
        return cnc_blank;
    }

    public void setCnc_blank(List<tbl_cnm_blank> cnc_blank) {
        this.cnc_blank = cnc_blank;
    }
}
