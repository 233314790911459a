/*
 * Carries one daywork reply: a success flag with error, remark, filename and district text, plus
 * five lists of reference rows for IUP, job type, task list, EGI and unit. It has no logic of its
 * own. Each field is public and also has a plain getter and setter, so a value written through one
 * path reads back unchanged through the other. The no-argument constructor fills in nothing, so
 * every string and list stays null and status stays false until a caller sets it.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_vw_unit;
import com.calnovik.onepama.table.general.tbl_dw_iup;
import com.calnovik.onepama.table.general.tbl_dw_jenispekerjaan;
import com.calnovik.onepama.table.general.tbl_dw_vw_egi;
import com.calnovik.onepama.table.general.tbl_dw_vw_tasklist;

import java.util.List;

public class ResponseDaywork {

    /**
     * Defaults to false, so a reply whose flag is never set reads the same as a failed one.
     */
    public boolean status;
    public String error;
    public String remark;
    public String filename;
    public String district;

    /**
     * Each list is null, not empty, until set, so readers must treat a null list apart from an
     * empty one.
     */
    public List<tbl_dw_iup> listIUP;
    public List<tbl_dw_jenispekerjaan> jenisPekerjaan;
    public List<tbl_dw_vw_tasklist> tasklist;
    public List<tbl_dw_vw_egi> listEgi;
    public List<tbl_dw_vw_unit> listUnit;

    public ResponseDaywork() {
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<tbl_dw_vw_egi> getListEgi() {
        return listEgi;
    }

    public void setListEgi(List<tbl_dw_vw_egi> listEgi) {
        this.listEgi = listEgi;
    }

    public List<tbl_dw_vw_tasklist> getTasklist() {
        return tasklist;
    }

    public void setTasklist(List<tbl_dw_vw_tasklist> tasklist) {
        this.tasklist = tasklist;
    }

    public List<tbl_dw_iup> getListIUP() {
        return listIUP;
    }

    public void setListIUP(List<tbl_dw_iup> listIUP) {
        this.listIUP = listIUP;
    }

    public List<tbl_dw_jenispekerjaan> getJenisPekerjaan() {
        return jenisPekerjaan;
    }

    public void setJenisPekerjaan(List<tbl_dw_jenispekerjaan> jenisPekerjaan) {
        this.jenisPekerjaan = jenisPekerjaan;
    }

    public List<tbl_dw_vw_unit> getListUnit() {
        return listUnit;
    }

    public void setListUnit(List<tbl_dw_vw_unit> listUnit) {
        this.listUnit = listUnit;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
