/*
 * Bundles one tbl_dw_aproval, one tbl_dw_catatan and a list of tbl_dw_detail_unit rows. It is
 * built either all at once through the three-argument constructor, or empty and then filled
 * through the setters.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_aproval;
import com.calnovik.onepama.table.general.tbl_dw_catatan;
import com.calnovik.onepama.table.general.tbl_dw_detail_unit;

import java.util.List;

public class ParamApproval {

    public tbl_dw_aproval approval;
    public List<tbl_dw_detail_unit> units;
    public tbl_dw_catatan catatan;

    /**
     * Arguments come units first, then approval, then catatan, which differs from the field order;
     * the values are stored without copying or null checks.
     */
    public ParamApproval(List<tbl_dw_detail_unit> units, tbl_dw_aproval approval, tbl_dw_catatan catatan) {
        this.units = units;
        this.approval = approval;
        this.catatan = catatan;
    }

    public tbl_dw_aproval getApproval() {
        return approval;
    }

    public tbl_dw_catatan getCatatan(){
        return catatan;
    }

    public List<tbl_dw_detail_unit> getUnits() {
        return units;
    }

    public void setApproval(tbl_dw_aproval approval) {
        this.approval = approval;
    }

    public void setCatatan(tbl_dw_catatan catatan) {
        this.catatan = catatan;
    }

    public void setUnits(List<tbl_dw_detail_unit> units) {
        this.units = units;
    }

    /**
     * Leaves all three fields null, so the setters must run before any getter returns a value.
     */
    public ParamApproval(){

    }
}
