/*
 * Pairs a menu name with an int count through public fields and plain accessors; count is 0 until
 * set.
 */
package com.calnovik.general.mtbu.phd.model;

public class phd_menu_tugas {
    public String nama_menu ;
    public int count ;

    public String getNama_menu() {
        return nama_menu;
    }

    public int getCount() {
        return count;
    }

    public void setNama_menu(String nama_menu) {
        this.nama_menu = nama_menu;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
