/*
 * Mutable bean holding a single kategori entry with pid, district and egi, plus a list in
 * dataKategori; every field is public and has a plain getter and setter.
 */
package com.calnovik.onepama.indo.ro.model;

import java.util.List;

public class ClsKategori {

    public String pid, kategori, district, egi;
    public List<String> dataKategori;

    public String getPid() {
        return pid;
    }

    public String getKategori() {
        return kategori;
    }

    public List<String> getDataKategori() {
        return dataKategori;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getDataKategori.
     */
    public void setDataKategori(List<String> dataKategori) {
        this.dataKategori = dataKategori;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }
}
