/*
 * Sugar ORM record of an nrp string, two time strings and an int status_keluar, with an empty
 * constructor for Sugar and one that fills everything but nrp.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_m_karyawan_out extends SugarRecord {
    public tbl_m_karyawan_out() {
    }

    /**
     * nrp has no getter or setter, and the three-argument constructor leaves it null, so callers
     * must assign the public field directly before saving.
     */
    public String nrp;
    public String waktu_keluar ;
    public String  batas_waktu_keluar  ;
    public int     status_keluar       ;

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
     * Sets only the two time strings and status_keluar, does not save, and leaves nrp null.
     */
    public tbl_m_karyawan_out(String waktu_keluar, String batas_waktu_keluar, int status_keluar) {
        this.waktu_keluar = waktu_keluar;
        this.batas_waktu_keluar = batas_waktu_keluar;
        this.status_keluar = status_keluar;
    }
}
