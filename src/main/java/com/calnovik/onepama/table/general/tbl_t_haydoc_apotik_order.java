/*
 * A Sugar ORM record for one row of its table, holding text fields alongside the int columns
 * jumlah, harga and sync_flag. SugarRecord maps each public field to a column and supplies the id
 * and persistence calls. Only the implicit no-argument constructor exists, so fields are filled
 * through setters or direct assignment before save(). The accessors do no checking.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_haydoc_apotik_order extends SugarRecord {
    public String pid;
    public String nama_obat;
    /**
     * jumlah and harga are separate ints and no total is stored; any product a caller computes is
     * its own work. A new instance holds 0 for both.
     */
    public int jumlah;
    public int harga;
    public String apoteker;
    public int sync_flag;
    /**
     * sync_date and tanggal_input are plain text, so their format is whatever the writer supplies.
     */
    public String sync_date;
    public String tanggal_input;
    public String district;

    /**
     * pid_tiket is a plain String column with no declared relation, so keeping it pointing at an
     * existing record is up to the code that sets it.
     */
    public String pid_tiket;

    public String modified_by;
    public String modified_date;

    public String getApoteker() {
        return apoteker;
    }

    public String getDistrict() {
        return district;
    }

    public int getHarga() {
        return harga;
    }

    public int getJumlah() {
        return jumlah;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNama_obat() {
        return nama_obat;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_tiket() {
        return pid_tiket;
    }

    public String getSync_date() {
        return sync_date;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public String getTanggal_input() {
        return tanggal_input;
    }

    public void setApoteker(String apoteker) {
        this.apoteker = apoteker;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHarga(int harga) {
        this.harga = harga;
    }

    public void setJumlah(int jumlah) {
        this.jumlah = jumlah;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNama_obat(String nama_obat) {
        this.nama_obat = nama_obat;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_tiket(String pid_tiket) {
        this.pid_tiket = pid_tiket;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTanggal_input(String tanggal_input) {
        this.tanggal_input = tanggal_input;
    }
}
