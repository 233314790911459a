/*
 * Keeps one record of nine string fields as a SugarRecord row, carrying its own pid value in
 * addition to the id SugarRecord assigns. Getters and setters only read and overwrite the fields,
 * so any format or number rules are left to the callers.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_FciMud extends SugarRecord {
    /**
     * pid is ordinary data: nothing here makes it unique or links it to SugarRecord's id.
     */
    public String pid;
    public String modul;
    public String drainase;
    public String permukaan_front;
    public String penerangan;
    public String pengamatan;
    public String lebar_jenjang;
    /**
     * tinggi_jenjang and lebar_jenjang are stored as text, so a value like "4.5" is saved exactly
     * as typed and never checked as a number.
     */
    public String tinggi_jenjang;
    public String material;

    public String getPid() {
        return pid;
    }

    public String getModul() {
        return modul;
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

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setModul(String modul) {
        this.modul = modul;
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
