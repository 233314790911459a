/*
 * Keeps one pipe inspection row as a Sugar ORM record, where each public field becomes a column
 * and SugarRecord supplies the id and the save, find and delete calls. Besides the inspection
 * values it carries creator, modifier and timestamp fields, a week and inspection period, and
 * separate weekly and monthly inspection values. There is only a no-argument constructor, so every
 * value is filled through setters or direct field writes, and none of the accessors converts or
 * validates anything.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Table and column names come from the class and field names, so renaming any of them points at a
 * different table or column than existing rows use.
 */
public class tbl_t_pipe extends SugarRecord {

    /**
     * The trailing space before the semicolon is only whitespace and has no effect on the field or
     * its column.
     */
    public String last_update ;
    public String modified_by;
    public String modified_date;
    public String created_by;
    public String created_date;
    /**
     * Both int fields, flag and sync_status, read 0 on a fresh object until set.
     */
    public int flag;
    public String pid;
    public String distrik;
    public String nrp;
    /**
     * Dates such as tanggal, created_date and modified_date are Strings, so their format is
     * whatever the caller writes and nothing here parses or compares them.
     */
    public String tanggal;
    public String week;
    public String desain;
    public String penempatan_ujung_outlet;
    public String kebocoran;
    public String remarks;
    public String cn;
    public String photourl;
    public int sync_status;
    /**
     * Weekly and monthly values sit in separate columns; which one applies is left to code reading
     * inspection_period, since nothing here links them.
     */
    public String inspection_value_weekly;
    public String inspection_value_monthly;
    public String inspection_period;
    public String belokan_pipa_horizontal;
    public String penampungan_pipa;

    /**
     * Sugar ORM builds objects through this constructor when it loads rows; it is also the only
     * way to create one, so callers must set each needed field afterwards.
     */
    public tbl_t_pipe() {
    }

    public String getLast_update() {
        return last_update;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public int getFlag() {
        return flag;
    }

    public String getPid() {
        return pid;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getNrp() {
        return nrp;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getWeek() {
        return week;
    }

    public String getDesain() {
        return desain;
    }

    public String getPenempatan_ujung_outlet() {
        return penempatan_ujung_outlet;
    }

    public String getKebocoran() {
        return kebocoran;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCn() {
        return cn;
    }

    public String getPhotourl() {
        return photourl;
    }

    public int getSync_status() {
        return sync_status;
    }

    public String getInspection_value_weekly() {
        return inspection_value_weekly;
    }

    public String getInspection_value_monthly() {
        return inspection_value_monthly;
    }

    public String getInspection_period() {
        return inspection_period;
    }

    public String getBelokan_pipa_horizontal() {
        return belokan_pipa_horizontal;
    }

    public String getPenampungan_pipa() {
        return penampungan_pipa;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    /**
     * Accepts any int without a range check.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setDesain(String desain) {
        this.desain = desain;
    }

    public void setPenempatan_ujung_outlet(String penempatan_ujung_outlet) {
        this.penempatan_ujung_outlet = penempatan_ujung_outlet;
    }

    public void setKebocoran(String kebocoran) {
        this.kebocoran = kebocoran;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    /**
     * Stores the String as given; nothing checks that it points to a photo.
     */
    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    /**
     * Any int is accepted and nothing is saved until save() is called.
     */
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setInspection_value_weekly(String inspection_value_weekly) {
        this.inspection_value_weekly = inspection_value_weekly;
    }

    public void setInspection_value_monthly(String inspection_value_monthly) {
        this.inspection_value_monthly = inspection_value_monthly;
    }

    public void setInspection_period(String inspection_period) {
        this.inspection_period = inspection_period;
    }

    public void setBelokan_pipa_horizontal(String belokan_pipa_horizontal) {
        this.belokan_pipa_horizontal = belokan_pipa_horizontal;
    }

    public void setPenampungan_pipa(String penampungan_pipa) {
        this.penampungan_pipa = penampungan_pipa;
    }


}
