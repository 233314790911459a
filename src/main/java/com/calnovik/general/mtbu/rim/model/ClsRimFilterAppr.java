/*
 * Carries four filter lists, two of strings and two of typed rows, as public fields with plain
 * getters and setters. Each list is null until set and is held by reference, so changing a
 * returned list changes this object's contents; no copying or emptiness check happens here.
 */
package com.calnovik.general.mtbu.rim.model;

import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import java.util.List;

public class ClsRimFilterAppr {
    public List<String> district,equip_no;
    public List<tbl_gl_opr> gl_opr;
    public List<ClsShiftFilterMappingGlLoader> shift;

    public List<String> getDistrict(){
        return district;
    }
    public  void setDistrict(List<String> district){
        this.district = district;
    }

    public List<String> getEquip_no(){
        return equip_no;
    }
    public  void setEquip_no(List<String> equip_no){
        this.equip_no = equip_no;
    }

    public List<tbl_gl_opr> getGl_opr(){
        return gl_opr;
    }
    public void setGl_opr(List<tbl_gl_opr> gl_opr){
        this.gl_opr = gl_opr;
    }

    public List<ClsShiftFilterMappingGlLoader> getShift(){
        return shift;
    }
    public void setShift(List<ClsShiftFilterMappingGlLoader> shift){
        this.shift = shift;
    }
}
