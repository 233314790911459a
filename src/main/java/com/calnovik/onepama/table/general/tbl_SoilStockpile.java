/*
 * Stores one record of eleven string fields as a SugarRecord row, with a getter and setter for
 * each that only read or overwrite the field. It has every field of tbl_Stockpile plus
 * jarak_dumping, and the two classes share no code, so a field added to one is not added to the
 * other.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_SoilStockpile extends SugarRecord {
    public String pid;
    public String modul;
    public String drainase;
    public String permukaan_area_dumping;
    public String pengamatan;
    public String penerangan;
    /**
     * lebar_jalan_stockpile, tinggi_bench, jarak_dumping and jumlah_fleet_dumping are strings, so
     * "12" and "12.0" are saved as different text and no range is checked.
     */
    public String lebar_jalan_stockpile;
    public String tinggi_bench;
    public String safety_berm;
    public String jarak_dumping;
    /**
     * jumlah_fleet_dumping holds text, so totals across rows need each value parsed, and a null or
     * non-numeric value would make such parsing fail.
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

    public String getJarak_dumping() {
        return jarak_dumping;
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
     * setJarak_dumping is the one setter that tbl_Stockpile lacks.
     */
    public void setJarak_dumping(String jarak_dumping) {
        this.jarak_dumping = jarak_dumping;
    }

    public void setJumlah_fleet_dumping(String jumlah_fleet_dumping) {
        this.jumlah_fleet_dumping = jumlah_fleet_dumping;
    }
}
