/*
 * Pairs a category name with its list of tbl_occ_parameter entries and a result string, as a plain
 * holder whose accessors read and write the public fields directly.
 */
package com.calnovik.occ.model;

import com.calnovik.onepama.table.occ.tbl_occ_parameter;

import java.util.List;

public class ClsParameterGroup
{
    public String kategori;
    public String result;
    public List<tbl_occ_parameter> list_parameter;

    public String getKategori() {
        return kategori;
    }

    public List<tbl_occ_parameter> getList_parameter() {
        return list_parameter;
    }

    public String getResult() {
        return result;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    /**
     * Stored by reference, so later edits to the passed list remain visible through
     * getList_parameter.
     */
    public void setList_parameter(List<tbl_occ_parameter> list_parameter) {
        this.list_parameter = list_parameter;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
