/*
 * Holds one menu entry for Sugar ORM with a code, name, description, class_name, icons and
 * url_webview string. This class only stores them and does not resolve class_name, load icons or
 * open the url.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

public class tbl_blasting_menu  extends SugarRecord {

    /**
     * menu_code is an ordinary column, and nothing here keeps it unique.
     */
    public String menu_code;
    public String menu_name;
    public String menu_desc;
    /**
     * class_name is a plain String, and nothing checks that it names an existing class.
     */
    public String class_name;
    public String icons;
    public String url_webview;

    /**
     * This no-argument constructor is kept for Sugar ORM to create instances when it reads rows.
     */
    public tbl_blasting_menu(){

    }

    public String getMenu_code() {
        return menu_code;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getMenu_desc() {
        return menu_desc;
    }

    public void setMenu_desc(String menu_desc) {
        this.menu_desc = menu_desc;
    }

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

    public String getUrl_webview() {
        return url_webview;
    }

    /**
     * Stores the text as given, with no format check and no null check.
     */
    public void setUrl_webview(String url_webview) {
        this.url_webview = url_webview;
    }
}
