package com.calnovik.onepama.model;

/**
 * One sub-menu entry: its name and description, the icon address, and the module it opens (an activity
 * class name, or a web address for web-view entries).
 */
public class ClsSubMenu {
    public String menu_name;
    public String menu_desc;
    public String icons;
    public String class_name;
    public String url_webview;

    public String getMenu_name() {
        return menu_name;
    }

    public String getMenu_desc() {
        return menu_desc;
    }

    public String getIcons() {
        return icons;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getUrl_webview() {
        return url_webview;
    }
}
