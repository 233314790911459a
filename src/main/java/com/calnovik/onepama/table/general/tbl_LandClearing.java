/*
 * Keeps one record of six string fields, pid, modul and four text values, as a SugarRecord row,
 * with a getter and setter per field that only read or overwrite it.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_LandClearing extends SugarRecord {
    public String pid;
    public String modul;
    public String pengamatan;
    public String penanganan_log;
    public String patok_boundary_clearing;
    /**
     * The getters and setters only wrap the public fields; code may also read or write the fields
     * directly, bypassing them.
     */
    public String hasil_clearing;

    public String getPid() {
        return pid;
    }

    public String getModul() {
        return modul;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getPenanganan_log() {
        return penanganan_log;
    }

    public String getPatok_boundary_clearing() {
        return patok_boundary_clearing;
    }

    public String getHasil_clearing() {
        return hasil_clearing;
    }

    /**
     * setPid only changes the pid text; it does not change SugarRecord's own id.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setPenanganan_log(String penanganan_log) {
        this.penanganan_log = penanganan_log;
    }

    public void setPatok_boundary_clearing(String patok_boundary_clearing) {
        this.patok_boundary_clearing = patok_boundary_clearing;
    }

    public void setHasil_clearing(String hasil_clearing) {
        this.hasil_clearing = hasil_clearing;
    }
}
