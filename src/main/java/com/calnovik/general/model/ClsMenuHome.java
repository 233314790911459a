/*
 * Holds name_menu, url_icon and menu_id as strings in public fields with pass-through accessors.
 */
package com.calnovik.general.model;

public class ClsMenuHome {
    public String name_menu, url_icon,menu_id;

    public String getMenu_id() {
        return menu_id;
    }

    public String getName_menu() {
        return name_menu;
    }

    public String getUrl_icon() {
        return url_icon;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setName_menu(String name_menu) {
        this.name_menu = name_menu;
    }

    public void setUrl_icon(String url_icon) {
        this.url_icon = url_icon;
    }
}
