/*
 * Sugar ORM record of an nrp string, waktu_keluar and batas_waktu_keluar strings and an int
 * status_keluar, with an empty constructor for Sugar and one that fills everything but nrp.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_m_waktu_keluar_karyawan extends SugarRecord {
    public tbl_m_waktu_keluar_karyawan() {
    }

    /**
     * No accessor exists for nrp, and neither constructor sets it, so it stays null unless a
     * caller writes the public field before save().
     */
    public String nrp;
    public String waktu_keluar;
    public String batas_waktu_keluar;
    public int status_keluar;

    public String getWaktu_keluar() {
        return waktu_keluar;
    }

    public void setWaktu_keluar(String waktu_keluar) {
        this.waktu_keluar = waktu_keluar;
    }

    public String getBatas_waktu_keluar() {
        return batas_waktu_keluar;
    }

    public void setBatas_waktu_keluar(String batas_waktu_keluar) {
        this.batas_waktu_keluar = batas_waktu_keluar;
    }

    public int getStatus_keluar() {
        return status_keluar;
    }

    public void setStatus_keluar(int status_keluar) {
        this.status_keluar = status_keluar;
    }

    /**
     * Assigns the two time strings and status_keluar without saving; status_keluar is a primitive,
     * so it always holds a number, 0 by default.
     */
    public tbl_m_waktu_keluar_karyawan(String waktu_keluar, String batas_waktu_keluar, int status_keluar) {
        this.waktu_keluar = waktu_keluar;
        this.batas_waktu_keluar = batas_waktu_keluar;
        this.status_keluar = status_keluar;
    }
}
