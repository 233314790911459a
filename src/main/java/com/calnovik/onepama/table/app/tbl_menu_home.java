/*
 * Sugar ORM row model for one tbl_menu_home entry, with String fields for urls, names, icons,
 * class names and tipe. It also has int fields for count_open and several is_* values, plus a
 * favorit flag, each with a plain getter and setter.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

public class tbl_menu_home extends SugarRecord {

    /**
     * There are fourteen String columns. class_name, class_name_new and class_name_ng are three
     * separate values, as are icon and icon_ng, so callers choose which one to read.
     */
    public String base_url, urls, pid_user, pid, icon, appl_group, appl_id, appl_name,
                is_new_value, tipe, class_name, class_name_new, icon_ng, class_name_ng;
    /**
     * The is_* columns are ints, not booleans, so callers compare them with numbers; all read 0 on
     * a new object.
     */
    public int count_open, is_new, is_android, is_flutter, is_new_more;
    /**
     * This is the only boolean column, and it stays false until setFavorit is called.
     */
    public boolean favorit;

    /**
     * Sugar needs this no-argument constructor to rebuild rows.
     */
    public tbl_menu_home() {
    }

    public String getAppl_group() {
        return appl_group;
    }

    public String getAppl_id() {
        return appl_id;
    }

    public String getAppl_name() {
        return appl_name;
    }

    public String getBase_url() {
        return base_url;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_name_new() {
        return class_name_new;
    }

    public String getClass_name_ng() {
        return class_name_ng;
    }

    /**
     * count_open is a plain int. Raising it means reading it, adding one, setting it and saving
     * the row, and nothing here makes that update atomic.
     */
    public int getCount_open() {
        return count_open;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_ng() {
        return icon_ng;
    }

    public int getIs_android() {
        return is_android;
    }

    public int getIs_flutter() {
        return is_flutter;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_new_more() {
        return is_new_more;
    }

    public String getIs_new_value() {
        return is_new_value;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getTipe() {
        return tipe;
    }

    public String getUrls() {
        return urls;
    }

    public boolean isFavorit() {
        return favorit;
    }

    public void setAppl_group(String appl_group) {
        this.appl_group = appl_group;
    }

    public void setAppl_id(String appl_id) {
        this.appl_id = appl_id;
    }

    public void setAppl_name(String appl_name) {
        this.appl_name = appl_name;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_name_new(String class_name_new) {
        this.class_name_new = class_name_new;
    }

    public void setClass_name_ng(String class_name_ng) {
        this.class_name_ng = class_name_ng;
    }

    public void setCount_open(int count_open) {
        this.count_open = count_open;
    }

    public void setFavorit(boolean favorit) {
        this.favorit = favorit;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_ng(String icon_ng) {
        this.icon_ng = icon_ng;
    }

    public void setIs_android(int is_android) {
        this.is_android = is_android;
    }

    public void setIs_flutter(int is_flutter) {
        this.is_flutter = is_flutter;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_new_more(int is_new_more) {
        this.is_new_more = is_new_more;
    }

    public void setIs_new_value(String is_new_value) {
        this.is_new_value = is_new_value;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
