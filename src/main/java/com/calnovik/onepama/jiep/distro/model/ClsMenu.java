/*
 * Holds one menu entry as a name, a link_photo string, a class_name string and an int badge, each
 * readable directly or through its getter and setter.
 */
package com.calnovik.onepama.jiep.distro.model;

public class ClsMenu {
    public String nama_menu;
    public String link_photo;
    public String class_name;
    /**
     * Defaults to 0 until setBadge is called. No range is enforced, so negatives are kept as
     * given.
     */
    public int badge;

    public String getNama_menu() {
        return nama_menu;
    }

    public void setNama_menu(String nama_menu) {
        this.nama_menu = nama_menu;
    }

    public String getLink_photo() {
        return link_photo;
    }

    public void setLink_photo(String link_photo) {
        this.link_photo = link_photo;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }
}
