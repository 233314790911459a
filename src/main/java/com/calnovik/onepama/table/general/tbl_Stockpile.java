/*
 * Holds one record of ten string fields as a SugarRecord row, the same set as tbl_SoilStockpile
 * without jarak_dumping. Each getter returns its field as stored and each setter replaces it, with
 * no checks, so null, empty or malformed text all pass through to the saved row.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so the implicit public no-argument one is what the ORM calls when it
 * loads rows; adding a constructor with parameters would also require declaring that one
 * explicitly.
 */
public class tbl_Stockpile extends SugarRecord {
    public String pid;
    public String modul;
    public String drainase;
    public String permukaan_area_dumping;
    public String pengamatan;
    public String penerangan;
    public String lebar_jalan_stockpile;
    public String tinggi_bench;
    public String safety_berm;
    /**
     * jumlah_fleet_dumping is the last field here, whereas tbl_SoilStockpile places jarak_dumping
     * just before it.
     */
    public String jumlah_fleet_dumping;

    public String getPid() {
        return pid;
    }

    public String getModul() {
        return modul;
    }

    public String getDrainase() {
        return drainase;
    }

    public String getPermukaan_area_dumping() {
        return permukaan_area_dumping;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getPenerangan() {
        return penerangan;
    }

    public String getLebar_jalan_stockpile() {
        return lebar_jalan_stockpile;
    }

    public String getTinggi_bench() {
        return tinggi_bench;
    }

    public String getSafety_berm() {
        return safety_berm;
    }

    public String getJumlah_fleet_dumping() {
        return jumlah_fleet_dumping;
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

    public void setPermukaan_area_dumping(String permukaan_area_dumping) {
        this.permukaan_area_dumping = permukaan_area_dumping;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setPenerangan(String penerangan) {
        this.penerangan = penerangan;
    }

    public void setLebar_jalan_stockpile(String lebar_jalan_stockpile) {
        this.lebar_jalan_stockpile = lebar_jalan_stockpile;
    }

    public void setTinggi_bench(String tinggi_bench) {
        this.tinggi_bench = tinggi_bench;
    }

    public void setSafety_berm(String safety_berm) {
        this.safety_berm = safety_berm;
    }

    /**
     * this. is needed because the parameter has the field's name; without it the value would be
     * assigned to itself and the field left unchanged.
     */
    public void setJumlah_fleet_dumping(String jumlah_fleet_dumping) {
        this.jumlah_fleet_dumping = jumlah_fleet_dumping;
    }
}
