/*
 * Holds one menu entry as a Sugar ORM record: each public String field becomes a column, and the
 * getters and setters only read and write those fields with no checks, so null or empty values are
 * stored as given. With no @Table annotation, Sugar derives the table name from the class name, so
 * renaming the class changes which table is read and written.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

public class tbl_menu_profile extends SugarRecord {
    public String menu_code;
    public String menu_name;
    public String menu_group;
    public String menu_desc;
    public String class_name;
    public String icons;
    /**
     * Stored as plain text; nothing here checks that it is a well-formed address before it is
     * saved.
     */
    public String url_webview;


    public String getMenu_code() {
        return menu_code;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getMenu_group() {
        return menu_group;
    }

    public String getMenu_desc() {
        return menu_desc;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getIcons() {
        return icons;
    }

    public String getUrl_webview() {
        return url_webview;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setMenu_group(String menu_group) {
        this.menu_group = menu_group;
    }

    public void setMenu_desc(String menu_desc) {
        this.menu_desc = menu_desc;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public void setUrl_webview(String url_webview) {
        this.url_webview = url_webview;
    }
}
