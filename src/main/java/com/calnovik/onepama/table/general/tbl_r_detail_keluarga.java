/*
 * Stores one keluarga detail row through Sugar ORM, holding nrp and pid_keluarga, tgl_lahir as
 * text and three umur values as ints. The umur fields are stored exactly as given and are not
 * computed from tgl_lahir here, so keeping them consistent with it is up to whoever fills the row.
 * Rows come either from the empty constructor plus setters, or from the nine-argument constructor,
 * which sets every field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_r_detail_keluarga extends SugarRecord {
    public String  pid_keluarga, nrp, desc_keluarga, nama_keluarga, dstrct_code, tgl_lahir;
    /**
     * Primitive ints default to 0 when unset, so a stored 0 cannot be told apart from a value that
     * was never given.
     */
    public int umur_akan_datang, umur_sekarang, umur_actual;

    public tbl_r_detail_keluarga () {}


    public String getDesc_keluarga() {
        return desc_keluarga;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getNama_keluarga() {
        return nama_keluarga;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_keluarga() {
        return pid_keluarga;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public int getUmur_actual() {
        return umur_actual;
    }

    public int getUmur_akan_datang() {
        return umur_akan_datang;
    }

    public int getUmur_sekarang() {
        return umur_sekarang;
    }

    public void setDesc_keluarga(String desc_keluarga) {
        this.desc_keluarga = desc_keluarga;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setNama_keluarga(String nama_keluarga) {
        this.nama_keluarga = nama_keluarga;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_keluarga(String pid_keluarga) {
        this.pid_keluarga = pid_keluarga;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public void setUmur_actual(int umur_actual) {
        this.umur_actual = umur_actual;
    }

    public void setUmur_akan_datang(int umur_akan_datang) {
        this.umur_akan_datang = umur_akan_datang;
    }

    public void setUmur_sekarang(int umur_sekarang) {
        this.umur_sekarang = umur_sekarang;
    }

    /**
     * Six string parameters come first, then three ints in the order umur_akan_datang,
     * umur_sekarang, umur_actual. Parameters of the same type can be swapped without a compile
     * error, so every call has to keep this order.
     */
    public tbl_r_detail_keluarga(String pid_keluarga, String nrp, String desc_keluarga, String nama_keluarga, String dstrct_code,
                                 String tgl_lahir, int umur_akan_datang, int umur_sekarang, int umur_actual) {
        this.pid_keluarga = pid_keluarga;
        this.nrp = nrp;
        this.desc_keluarga = desc_keluarga;
        this.nama_keluarga = nama_keluarga;
        this.dstrct_code = dstrct_code;
        this.tgl_lahir = tgl_lahir;
        this.umur_akan_datang = umur_akan_datang;
        this.umur_sekarang = umur_sekarang;
        this.umur_actual = umur_actual;

    }
}
