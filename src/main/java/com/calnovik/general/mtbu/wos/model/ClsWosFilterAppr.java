/*
 * Groups four independent lists behind plain getters and setters that store and return the same
 * list references. district and equip_no hold Strings, while the other two hold tbl_gl_opr and
 * ClsShiftFilterMappingGlLoader records.
 */
package com.calnovik.general.mtbu.wos.model;

import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import java.util.List;

public class ClsWosFilterAppr {
    /**
     * Nothing ties the lists together: their sizes and orders can differ, and each is null until
     * set.
     */
    public List<String> district;
    public List<tbl_gl_opr> gl_opr;
    public List<ClsShiftFilterMappingGlLoader> shift;
    public List<String> equip_no;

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
