/*
 * Receives the SyncOCCNew response, which returns the same six record kinds as ClsOccSubmit plus a
 * posmap list, each parsed by Gson into a public field.
 */
package com.calnovik.occ.model;

import com.calnovik.onepama.table.occ.tbl_occdr;
import com.calnovik.onepama.table.occ.tbl_occdz;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_occio;
import com.calnovik.onepama.table.occ.tbl_occposmap;

import java.util.List;

public class ClsOccTask
{
    /**
     * Keys here carry a data_ prefix, as in data_dozer and data_ex, while the request uses
     * occdozer and occex, so the two classes cannot stand in for each other when parsing or
     * sending.
     */
    public List<tbl_occdz> data_dozer;
    public List<tbl_occdr> data_drilling;
    public List<tbl_occex> data_ex;
    public List<tbl_occgr> data_gr;
    public List<tbl_occhd> data_hd;
    public List<tbl_occio> data_io;
    /**
     * Appears only in the response; neither ClsOccSubmit nor the single Submit endpoints carry
     * posmap records.
     */
    public List<tbl_occposmap> posmap;

    /**
     * Returns null rather than an empty list when the response lacks data_dozer, because Gson
     * leaves absent keys unset; the other getters behave the same way.
     */
    public List<tbl_occdz> getData_dozer() {
        return data_dozer;
    }

    public List<tbl_occdr> getData_drilling() {
        return data_drilling;
    }

    public List<tbl_occex> getData_ex() {
        return data_ex;
    }

    public List<tbl_occgr> getData_gr() {
        return data_gr;
    }

    public List<tbl_occhd> getData_hd() {
        return data_hd;
    }

    public List<tbl_occio> getData_io() {
        return data_io;
    }

    public List<tbl_occposmap> getPosmap() {
        return posmap;
    }

    public void setData_dozer(List<tbl_occdz> data_dozer) {
        this.data_dozer = data_dozer;
    }

    public void setData_drilling(List<tbl_occdr> data_drilling) {
        this.data_drilling = data_drilling;
    }

    public void setData_ex(List<tbl_occex> data_ex) {
        this.data_ex = data_ex;
    }

    public void setData_gr(List<tbl_occgr> data_gr) {
        this.data_gr = data_gr;
    }

    public void setData_hd(List<tbl_occhd> data_hd) {
        this.data_hd = data_hd;
    }

    public void setData_io(List<tbl_occio> data_io) {
        this.data_io = data_io;
    }

    public void setPosmap(List<tbl_occposmap> posmap) {
        this.posmap = posmap;
    }
}
