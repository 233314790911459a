/*
 * Sugar ORM record of eleven String columns: pid and modul plus nine value fields such as
 * tinggi_bench and jarak_dumping, each with a getter and setter that only read or assign it. Even
 * count-like fields such as jumlah_fleet_dumping are Strings, so any arithmetic or range check has
 * to parse them outside this class.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_Dci extends SugarRecord {
    /**
     * Every field is null until set and accepts any text, including empty text. A plain value like
     * "12" and one with a unit like "12 m" are stored alike.
     */
    public String  pid,
            modul,
            tinggi_bench,
            safety_berm,
            drainase,
            penerangan,
            jumlah_fleet_dumping,
            permukaan_area_dumping,
            jarak_dumping,
            lebar_jalan_disposal,
            pengamatan;

    public String getDrainase() {
        return drainase;
    }

    public String getJarak_dumping() {
        return jarak_dumping;
    }

    public String getJumlah_fleet_dumping() {
        return jumlah_fleet_dumping;
    }

    public String getLebar_jalan_disposal() {
        return lebar_jalan_disposal;
    }

    /**
     * modul is plain text, and no list of allowed values is enforced here.
     */
    public String getModul() {
        return modul;
    }

    public String getPenerangan() {
        return penerangan;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getPermukaan_area_dumping() {
        return permukaan_area_dumping;
    }

    /**
     * pid is its own String column, separate from the Long id that SugarRecord assigns on save.
     */
    public String getPid() {
        return pid;
    }

    public String getSafety_berm() {
        return safety_berm;
    }

    public String getTinggi_bench() {
        return tinggi_bench;
    }

    public void setDrainase(String drainase) {
        this.drainase = drainase;
    }

    public void setJarak_dumping(String jarak_dumping) {
        this.jarak_dumping = jarak_dumping;
    }

    public void setJumlah_fleet_dumping(String jumlah_fleet_dumping) {
        this.jumlah_fleet_dumping = jumlah_fleet_dumping;
    }

    public void setLebar_jalan_disposal(String lebar_jalan_disposal) {
        this.lebar_jalan_disposal = lebar_jalan_disposal;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    public void setPenerangan(String penerangan) {
        this.penerangan = penerangan;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setPermukaan_area_dumping(String permukaan_area_dumping) {
        this.permukaan_area_dumping = permukaan_area_dumping;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSafety_berm(String safety_berm) {
        this.safety_berm = safety_berm;
    }

    public void setTinggi_bench(String tinggi_bench) {
        this.tinggi_bench = tinggi_bench;
    }
}
