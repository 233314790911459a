/*
 * Carries many kinds of results in one object. These include user data, image lists, four lists of
 * cls_dw_pic, unit, iup, egi and work-type rows, timesheets in three forms, tasklist rows, dw
 * numbers, single strings and boolean flags. Every field is public with a getter and setter that
 * only read and write it. A caller can therefore fill just the fields its case needs and leave the
 * rest at null or false, and readers cannot assume any list is present.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.general.model.cls_dw_pic;
import com.calnovik.general.model.cls_dw_vw_user;
import com.calnovik.onepama.table.general.tbl_dw_detail_unit;
import com.calnovik.onepama.table.general.tbl_dw_image;
import com.calnovik.onepama.table.general.tbl_dw_iup;
import com.calnovik.onepama.table.general.tbl_dw_jenispekerjaan;
import com.calnovik.onepama.table.general.tbl_dw_vw_egi;
import com.calnovik.onepama.table.general.tbl_dw_vw_tasklist;
import com.calnovik.onepama.table.general.tbl_dw_vw_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_vw_unit;

import java.util.List;

public class DWReturnValue {
    public cls_dw_vw_user user_data;
    /**
     * Null until set, like every list in this class; the setters keep the caller's list itself
     * rather than a copy.
     */
    public List<tbl_dw_image> listImage;
    /**
     * Four separate lists share the type cls_dw_pic and each has its own getter and setter, so
     * filling one leaves the other three null.
     */
    public List<cls_dw_pic> listPicCustomer,listAtasan,listchecker,list_pic;
    /**
     * listUnits (tbl_dw_detail_unit) and listUnit (tbl_dw_vw_unit) differ by one letter and hold
     * different row types, so the getter a caller picks decides which list it reads.
     */
    public List<tbl_dw_detail_unit> listUnits;
    public List<tbl_dw_iup> listIUP;
    public List<tbl_dw_vw_egi> listEgi;
    public List<tbl_dw_vw_unit> listUnit;
    /**
     * Holds returnTimesheet entries, a type used here without an import, so it resolves from this
     * same package.
     */
    public List<returnTimesheet> listTimesheet;
    public List<tbl_dw_jenispekerjaan> jenisPekerjaan;
    public List<tbl_dw_vw_tasklist> tasklist;
    /**
     * timesheet holds one tbl_dw_vw_timesheet and timesheets holds a list of the same type, so a
     * result can carry a single record, a list, or both, each filled on its own.
     */
    public tbl_dw_vw_timesheet timesheet;
    public List<tbl_dw_vw_timesheet> timesheets;
    /**
     * list_dw_num holds plain strings, separate from the single dw_number string.
     */
    public List<String> list_dw_num;
    /**
     * district and distrik are distinct fields with their own accessors. A value set through
     * setDistrict is not visible through getDistrik, so a reader must use the same field the
     * builder filled.
     */
    public String dw_number,pid, district, nrp, distrik, error, filename,remark;
    /**
     * All six flags default to false, and status sits beside error as in the other wrappers. No
     * method here derives one flag from another, so each is only what the builder set.
     */
    public boolean maping_user, c_dw, valdt_dw,aprv_dw,dahbrd_dw, status;

    public String getDistrict() {
        return district;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDw_number() {
        return dw_number;
    }

    public String getError() {
        return error;
    }

    public String getFilename() {
        return filename;
    }

    public List<tbl_dw_jenispekerjaan> getJenisPekerjaan() {
        return jenisPekerjaan;
    }

    public List<cls_dw_pic> getListAtasan() {
        return listAtasan;
    }

    public List<tbl_dw_vw_egi> getListEgi() {
        return listEgi;
    }

    public List<tbl_dw_iup> getListIUP() {
        return listIUP;
    }

    public List<tbl_dw_image> getListImage() {
        return listImage;
    }

    public List<cls_dw_pic> getListPicCustomer(){
        return listPicCustomer;
    }

    public List<returnTimesheet> getListTimesheet() {
        return listTimesheet;
    }

    public List<tbl_dw_vw_unit> getListUnit() {
        return listUnit;
    }

    public List<tbl_dw_detail_unit> getListUnits() {
        return listUnits;
    }

    public List<String> getList_dw_num() {
        return list_dw_num;
    }

    public List<cls_dw_pic> getList_pic() {
        return list_pic;
    }

    public List<cls_dw_pic> getListchecker() {
        return listchecker;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public List<tbl_dw_vw_tasklist> getTasklist() {
        return tasklist;
    }

    public tbl_dw_vw_timesheet getTimesheet() {
        return timesheet;
    }

    public List<tbl_dw_vw_timesheet> getTimesheets() {
        return timesheets;
    }

    public cls_dw_vw_user getUser_data() {
        return user_data;
    }

    public boolean isAprv_dw() {
        return aprv_dw;
    }

    public boolean isC_dw() {
        return c_dw;
    }

    public boolean isDahbrd_dw() {
        return dahbrd_dw;
    }

    public boolean isMaping_user() {
        return maping_user;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isValdt_dw() {
        return valdt_dw;
    }

    public void setAprv_dw(boolean aprv_dw) {
        this.aprv_dw = aprv_dw;
    }

    public void setC_dw(boolean c_dw) {
        this.c_dw = c_dw;
    }

    public void setDahbrd_dw(boolean dahbrd_dw) {
        this.dahbrd_dw = dahbrd_dw;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDw_number(String dw_number) {
        this.dw_number = dw_number;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setJenisPekerjaan(List<tbl_dw_jenispekerjaan> jenisPekerjaan) {
        this.jenisPekerjaan = jenisPekerjaan;
    }

    public void setListAtasan(List<cls_dw_pic> listAtasan) {
        this.listAtasan = listAtasan;
    }

    public void setListEgi(List<tbl_dw_vw_egi> listEgi) {
        this.listEgi = listEgi;
    }

    public void setListIUP(List<tbl_dw_iup> listIUP) {
        this.listIUP = listIUP;
    }

    public void setListImage(List<tbl_dw_image> listImage) {
        this.listImage = listImage;
    }

    public void setListPicCustomer(List<cls_dw_pic> listPicCustomer) {
        this.listPicCustomer = listPicCustomer;
    }

    public void setListTimesheet(List<returnTimesheet> listTimesheet) {
        this.listTimesheet = listTimesheet;
    }

    public void setListUnit(List<tbl_dw_vw_unit> listUnit) {
        this.listUnit = listUnit;
    }

    public void setListUnits(List<tbl_dw_detail_unit> listUnits) {
        this.listUnits = listUnits;
    }

    public void setList_dw_num(List<String> list_dw_num) {
        this.list_dw_num = list_dw_num;
    }

    public void setList_pic(List<cls_dw_pic> list_pic) {
        this.list_pic = list_pic;
    }

    public void setListchecker(List<cls_dw_pic> listchecker) {
        this.listchecker = listchecker;
    }

    public void setMaping_user(boolean maping_user) {
        this.maping_user = maping_user;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTasklist(List<tbl_dw_vw_tasklist> tasklist) {
        this.tasklist = tasklist;
    }

    public void setTimesheet(tbl_dw_vw_timesheet timesheet) {
        this.timesheet = timesheet;
    }

    public void setTimesheets(List<tbl_dw_vw_timesheet> timesheets) {
        this.timesheets = timesheets;
    }

    public void setUser_data(cls_dw_vw_user user_data) {
        this.user_data = user_data;
    }

    public void setValdt_dw(boolean valdt_dw) {
        this.valdt_dw = valdt_dw;
    }
}
