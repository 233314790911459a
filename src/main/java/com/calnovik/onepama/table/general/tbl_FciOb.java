/*
 * Holds one record of eight string fields as a SugarRecord row, with the same fields as tbl_FciMud
 * except modul. Each getter returns its field unchanged and each setter overwrites it; saving is
 * left to the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * The ORM derives the table name from the class name and column names from the fields, so renaming
 * either points it at a different table or column.
 */
public class tbl_FciOb extends SugarRecord {
    public String pid;
    public String drainase;
    public String permukaan_front;
    public String penerangan;
    public String pengamatan;
    public String lebar_jenjang;
    public String tinggi_jenjang;
    public String material;

    public String getPid() {
        return pid;
    }

    public String getDrainase() {
        return drainase;
    }

    public String getPermukaan_front() {
        return permukaan_front;
    }

    public String getPenerangan() {
        return penerangan;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getLebar_jenjang() {
        return lebar_jenjang;
    }

    public String getTinggi_jenjang() {
        return tinggi_jenjang;
    }

    public String getMaterial() {
        return material;
    }

    /**
     * The setters store whatever they are given, null or empty text included.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setDrainase(String drainase) {
        this.drainase = drainase;
    }

    public void setPermukaan_front(String permukaan_front) {
        this.permukaan_front = permukaan_front;
    }

    public void setPenerangan(String penerangan) {
        this.penerangan = penerangan;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setLebar_jenjang(String lebar_jenjang) {
        this.lebar_jenjang = lebar_jenjang;
    }

    public void setTinggi_jenjang(String tinggi_jenjang) {
        this.tinggi_jenjang = tinggi_jenjang;
    }

    public void setMaterial(String material) {
        this.material = material;
    }
}
