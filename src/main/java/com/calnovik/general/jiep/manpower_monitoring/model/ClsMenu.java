/*
 * Mutable bean of five menu strings, where each getter and setter reads or assigns its public
 * field directly.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a member means instances serialized before the change can no longer be read back.
 */
public class ClsMenu implements Serializable {
    public String class_name;
    public String icons;
    public String menu_desc;
    public String menu_name;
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
}
