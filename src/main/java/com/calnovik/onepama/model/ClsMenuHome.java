package com.calnovik.onepama.model;

import com.calnovik.onepama.table.app.tbl_menu_home;
import java.util.List;

/**
 * One group of the home menu: the group's name and the menu entries under it.
 */
public class ClsMenuHome {
    public String nama_group;
    public List<tbl_menu_home> list_menu;

    public String getNama_group() {
        return nama_group;
    }

    public void setNama_group(String nama_group) {
        this.nama_group = nama_group;
    }

    public List<tbl_menu_home> getList_menu() {
        return list_menu;
    }

    public void setList_menu(List<tbl_menu_home> list_menu) {
        this.list_menu = list_menu;
    }
}
