/*
 * Sugar ORM record with eleven String columns like tbl_Dci, but with inspeksi_observasi in place
 * of jumlah_fleet_dumping. It lives in its own table because Sugar names tables after the class.
 * Each accessor reads or assigns one field without checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_DciMud extends SugarRecord {
    /**
     * All fields are null until set. No setter trims, parses or rejects text, so "5" and "5 m" for
     * jarak_dumping are both kept as typed.
     */
    public String  pid,
            modul,
            drainase,
            penerangan,
            jarak_dumping,
            permukaan_area_dumping,
            inspeksi_observasi,
            lebar_jalan_disposal,
            pengamatan,
            safety_berm,
            tinggi_bench;

    public String getDrainase() {
        return drainase;
    }

    /**
     * This is the one column with no counterpart in tbl_Dci, so code shared between the two record
     * types has to handle it separately.
     */
    public String getInspeksi_observasi() {
        return inspeksi_observasi;
    }

    public String getJarak_dumping() {
        return jarak_dumping;
    }

    public String getLebar_jalan_disposal() {
        return lebar_jalan_disposal;
    }

    /**
     * modul is free text, and nothing here limits it to known values.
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
     * pid is separate from the Long id that SugarRecord manages.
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

    public void setInspeksi_observasi(String inspeksi_observasi) {
        this.inspeksi_observasi = inspeksi_observasi;
    }

    public void setJarak_dumping(String jarak_dumping) {
        this.jarak_dumping = jarak_dumping;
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
