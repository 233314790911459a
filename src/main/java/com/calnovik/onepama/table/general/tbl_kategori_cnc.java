/*
 * Sugar ORM record with a pid, an is_active flag, kategori and kategori_detail strings, and an int
 * sort.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_kategori_cnc extends SugarRecord {
    public String pid;
    /**
     * A primitive boolean that starts false, so a new record counts as inactive until a caller
     * sets it to true.
     */
    public boolean is_active;
    public String kategori;
    public String kategori_detail;
    /**
     * Defaults to 0, so rows never given a sort value all tie at 0, and SQLite decides their
     * relative order under ORDER BY sort.
     */
    public int sort;

    public tbl_kategori_cnc(){}

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public String getKategori_detail() {
        return kategori_detail;
    }

    public void setKategori_detail(String kategori_detail) {
        this.kategori_detail = kategori_detail;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
