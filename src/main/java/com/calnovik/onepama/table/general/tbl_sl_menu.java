/*
 * Stores one Sugar ORM row per menu entry: an icon reference, a description, a class name, a
 * webview URL and a menu name, all as plain Strings. Nothing in this class resolves the class name
 * or loads the URL.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_sl_menu extends SugarRecord {
    public String icons;
    public String menu_desc;
    /**
     * class_name and url_webview are independent columns, and neither is checked for being present
     * or valid.
     */
    public String class_name;
    public String url_webview;

    public String getClass_name() {
        return class_name;
    }

    public String getIcons() {
        return icons;
    }

    public String getMenu_desc() {
        return menu_desc;
    }

    /**
     * Reads menu_name, which is declared at the end of the class. Java allows this because field
     * references inside methods do not depend on declaration order.
     */
    public String getMenu_name() {
        return menu_name;
    }

    public String getUrl_webview() {
        return url_webview;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public void setMenu_desc(String menu_desc) {
        this.menu_desc = menu_desc;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setUrl_webview(String url_webview) {
        this.url_webview = url_webview;
    }

    /**
     * Despite its position it is still a public field, so Sugar ORM maps it to a column like the
     * others.
     */
    public String menu_name;

}
