/*
 * Holds the reply of GetPdcaAch: six lists of table rows plus a remarks text and a status flag.
 * Gson fills the public fields by matching JSON keys to field names, so renaming a field changes
 * which key it reads. The getters and setters only read and write those same fields.
 */
package com.calnovik.pdca_excon.model;

import com.calnovik.onepama.table.pdca_excon.tbl_pdca_ach_detail;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_area_disposal;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_area_road;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_equipno;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_gl_disposal;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_gl_road;

import java.util.List;

public class ClsPdcaAch {
    /**
     * Any list whose key is missing from the JSON stays null rather than empty, so iterating it
     * without a null check throws.
     */
    public List<tbl_pdca_area_disposal> area_disposal;
    public List<tbl_pdca_area_road> area_road;
    public List<tbl_pdca_equipno> equipno;
    public List<tbl_pdca_gl_disposal> gl_disposal;
    public List<tbl_pdca_gl_road> gl_road;
    public List<tbl_pdca_ach_detail> pdca_ach_detail;
    public String remarks;
    /**
     * Defaults to false when the reply has no status key; remarks likewise stays null when absent.
     */
    public boolean status;

    public List<tbl_pdca_area_disposal> getArea_disposal() {
        return area_disposal;
    }

    public void setArea_disposal(List<tbl_pdca_area_disposal> area_disposal) {
        this.area_disposal = area_disposal;
    }

    public List<tbl_pdca_area_road> getArea_road() {
        return area_road;
    }

    public void setArea_road(List<tbl_pdca_area_road> area_road) {
        this.area_road = area_road;
    }

    public List<tbl_pdca_equipno> getEquipno() {
        return equipno;
    }

    public void setEquipno(List<tbl_pdca_equipno> equipno) {
        this.equipno = equipno;
    }

    public List<tbl_pdca_gl_disposal> getGl_disposal() {
        return gl_disposal;
    }

    public void setGl_disposal(List<tbl_pdca_gl_disposal> gl_disposal) {
        this.gl_disposal = gl_disposal;
    }

    public List<tbl_pdca_gl_road> getGl_road() {
        return gl_road;
    }

    public void setGl_road(List<tbl_pdca_gl_road> gl_road) {
        this.gl_road = gl_road;
    }

    public List<tbl_pdca_ach_detail> getPdca_ach_detail() {
        return pdca_ach_detail;
    }

    public void setPdca_ach_detail(List<tbl_pdca_ach_detail> pdca_ach_detail) {
        this.pdca_ach_detail = pdca_ach_detail;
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
