/*
 * Holds three strings for one menu entry: nama_menu, link_photo and class_name. It does not
 * override toString, so printing an instance shows the default Object form rather than any of
 * these fields.
 */
package com.calnovik.general.jiep.distro.model;

public class ClsMenu {

    public String nama_menu;
    public String link_photo;
    public String class_name;


    public String getClass_name() {
        return class_name;
    }

    public String getLink_photo() {
        return link_photo;
    }

    public String getNama_menu() {
        return nama_menu;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setLink_photo(String link_photo) {
        this.link_photo = link_photo;
    }

    public void setNama_menu(String nama_menu) {
        this.nama_menu = nama_menu;
    }
}
