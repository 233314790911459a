/*
 * Pairs one kategori string with the tbl_kategori_cnc rows that belong under it.
 */
package com.calnovik.general.jiep.cnm.model;

import com.calnovik.onepama.table.general.tbl_kategori_cnc;

import java.util.ArrayList;
import java.util.List;

public class ClsGroup {
    public String kategori;
    /**
     * Starts as an empty ArrayList, so getList never returns null unless setList stores null.
     */
    public List<tbl_kategori_cnc> list = new ArrayList<>();

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public List<tbl_kategori_cnc> getList() {
        return list;
    }

    public void setList(List<tbl_kategori_cnc> list) {
        this.list = list;
    }
}
