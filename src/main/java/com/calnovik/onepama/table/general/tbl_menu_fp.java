/*
 * Sugar ORM record of twelve text fields, two Boolean flags and one int, each exposed by a getter
 * and a setter that store or return the value unchanged. Extending SugarRecord supplies the save,
 * delete and query methods, with the public fields as columns. Nothing here validates or links
 * fields, so related values stay consistent only if callers set them together.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_menu_fp extends SugarRecord {
    /**
     * All of these, including menu_id and pid, are plain strings with no uniqueness check;
     * SugarRecord keeps its own numeric id apart from them.
     */
    public String menu_name, menu_head, menu_id, tipe, urls, pid_user, class_name, color, icon, is_new_value, remarks, pid;
    /**
     * These are boxed Boolean, not boolean, so a new or unset record holds null, and unboxing
     * getStatus() or getFavorit() into a boolean then throws NullPointerException.
     */
    public Boolean status, favorit;
    /**
     * This primitive int defaults to 0 and is kept apart from is_new_value; setting one never
     * changes the other.
     */
    public int is_new;

    public String getMenu_name() {
        return menu_name;
    }

    public String getMenu_head() {
        return menu_head;
    }

    public String getMenu_id() {
        return menu_id;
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

    public String getColor() {
        return color;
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

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setMenu_head(String menu_head) {
        this.menu_head = menu_head;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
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

    public void setColor(String color) {
        this.color = color;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFavorit(Boolean favorit) {
        this.favorit = favorit;
    }
}
