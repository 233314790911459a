/*
 * Keeps one menu entry as a Sugar ORM entity with six text fields. The accessors only copy values
 * in and out, and interpret neither class_name nor url_webview.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pdsh_menu extends SugarRecord {

    public String  menu_code;
    public String menu_name;
    public String menu_desc;
    public String icons;
    /**
     * Kept as plain text. Nothing here checks that it names a loadable class or that url_webview
     * is a well-formed address, and either is null on a new instance.
     */
    public String class_name;
    public String url_webview;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getMenu_code() {
        return menu_code;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }

    public String getMenu_desc() {
        return menu_desc;
    }

    public void setMenu_desc(String menu_desc) {
        this.menu_desc = menu_desc;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getUrl_webview() {
        return url_webview;
    }

    public void setUrl_webview(String url_webview) {
        this.url_webview = url_webview;
    }
}
