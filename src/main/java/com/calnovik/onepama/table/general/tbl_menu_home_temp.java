/*
 * Sugar ORM record of eleven text fields, two Boolean flags and three int fields, each reached
 * through a getter and setter that copy the value in or out unchanged. It shares most column names
 * with tbl_menu_fp, but it has appl_name and appl_id in place of menu_name, menu_head, menu_id and
 * color, and it adds class_name_new, is_flutter and is_android. Values moved between the two
 * classes therefore have to be mapped field by field. Inherited SugarRecord methods save and query
 * it.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_menu_home_temp extends SugarRecord {
    /**
     * class_name and class_name_new are independent strings; setting one never updates the other,
     * and the record itself never chooses between them.
     */
    public String appl_name, tipe, urls, pid_user, class_name, class_name_new, icon, is_new_value, remarks, pid,appl_id;
    /**
     * Boxed Boolean, so both start as null, and unboxing an unset value throws
     * NullPointerException.
     */
    public Boolean status, favorit;
    /**
     * Each of the three ints defaults to 0. Nothing restricts them to 0 or 1 or stops is_flutter
     * and is_android from both being set.
     */
    public int is_new,is_flutter,is_android;

    public String getAppl_name() {
        return appl_name;
    }


    public String getTipe() {
        return tipe;
    }

    public String getUrls() {
        return urls;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_name_new() {
        return class_name_new;
    }

    public String getIcon() {
        return icon;
    }

    public String getIs_new_value() {
        return is_new_value;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_flutter() {
        return is_flutter;
    }

    public int getIs_android() {
        return is_android;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getStatus() {
        return status;
    }

    public Boolean getFavorit() {
        return favorit;
    }

    public String getAppl_id() {
        return appl_id;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setAppl_name(String appl_name) {
        this.appl_name = appl_name;
    }


    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_name_new(String class_name_new) {
        this.class_name_new = class_name_new;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_new_value(String is_new_value) {
        this.is_new_value = is_new_value;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_flutter(int is_flutter) {
        this.is_flutter = is_flutter;
    }

    public void setIs_android(int is_android) {
        this.is_android = is_android;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFavorit(Boolean favorit) {
        this.favorit = favorit;
    }

    public void setAppl_id(String appl_id) {
        this.appl_id = appl_id;
    }


}
