/*
 * Collects four option lists: equipment numbers and districts as strings, shifts as
 * ClsShiftFilterMappingGlLoader entries and gl_opr as tbl_gl_opr rows. Setters keep the given list
 * references and nothing is checked or filled in, so any list left unset reads null.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import com.calnovik.onepama.table.general.tbl_gl_opr;

import java.util.List;

public class ClsFilterMappingGlLoader {
    public List<String> equip_no;
    public List<String> district;
    public List<ClsShiftFilterMappingGlLoader> shift;
    public List<tbl_gl_opr> gl_opr;

    public List<String> getDistrict() {
        return district;
    }

    public List<String> getEquip_no() {
        return equip_no;
    }

    public List<tbl_gl_opr> getGl_opr() {
        return gl_opr;
    }

    public List<ClsShiftFilterMappingGlLoader> getShift() {
        return shift;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public void setEquip_no(List<String> equip_no) {
        this.equip_no = equip_no;
    }

    public void setGl_opr(List<tbl_gl_opr> gl_opr) {
        this.gl_opr = gl_opr;
    }

    public void setShift(List<ClsShiftFilterMappingGlLoader> shift) {
        this.shift = shift;
    }



}
