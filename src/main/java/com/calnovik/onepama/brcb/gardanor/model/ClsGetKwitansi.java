/*
 * Holds one kwitansi detail as it comes back from the server. It is the item type of
 * GetBantuanDetail and the single reply type of DeleteBantuanDetail and UpdateBantuanSync. It
 * declares the same fields as ClsInputKwitansi under the same JSON names. Moving data between the
 * two types therefore means copying field by field, since neither type extends the other. Gson
 * builds instances through the no-arg constructor and writes each field directly from the matching
 * JSON key.
 */
package com.calnovik.onepama.brcb.gardanor.model;

public class ClsGetKwitansi {
    /**
     * The constructor does not set this field. After a delete or sync reply it reflects whatever
     * boolean the server sent, or false if the key is absent.
     */
    public boolean status;
    public String pid;
    public String bantuan_no_form;
    public String jnsbantu_kode;
    public String bantu_desc;
    public String bantuan_relasi;
    public String bantuan_keterangan;
    public String bantuan_tgl_awal;
    public String bantuan_tgl_akhir;
    /**
     * The file reference is kept as plain text; this class does not read or check it.
     */
    public String file;
    /**
     * The value is 0 when the reply omits the key, so 0 cannot be told apart from a missing value.
     */
    public int sync_flag;
    /**
     * A float, so an amount such as 1234567.89 arrives as 1234567.875.
     */
    public float nilai_bantuan;

    /**
     * Sets every field except status from the 11 arguments, in declaration order.
     */
    public ClsGetKwitansi(String pid, String bantuan_no_form, String jnsbantu_kode, String bantu_desc, String bantuan_relasi, String bantuan_keterangan, String bantuan_tgl_awal, String bantuan_tgl_akhir, String file, int sync_flag, float nilai_bantuan) {
        this.pid = pid;
        this.bantuan_no_form = bantuan_no_form;
        this.jnsbantu_kode = jnsbantu_kode;
        this.bantu_desc = bantu_desc;
        this.bantuan_relasi = bantuan_relasi;
        this.bantuan_keterangan = bantuan_keterangan;
        this.bantuan_tgl_awal = bantuan_tgl_awal;
        this.bantuan_tgl_akhir = bantuan_tgl_akhir;
        this.file = file;
        this.sync_flag = sync_flag;
        this.nilai_bantuan = nilai_bantuan;
    }

    /**
     * Gson uses this constructor for every parsed element, then fills the fields present in the
     * JSON.
     */
    public ClsGetKwitansi() {
    }

    public String getBantu_desc() {
        return bantu_desc;
    }

    public String getBantuan_keterangan() {
        return bantuan_keterangan;
    }

    public String getBantuan_no_form() {
        return bantuan_no_form;
    }

    public String getBantuan_relasi() {
        return bantuan_relasi;
    }

    public String getBantuan_tgl_akhir() {
        return bantuan_tgl_akhir;
    }

    public String getBantuan_tgl_awal() {
        return bantuan_tgl_awal;
    }

    public String getFile() {
        return file;
    }

    public String getJnsbantu_kode() {
        return jnsbantu_kode;
    }

    public float getNilai_bantuan() {
        return nilai_bantuan;
    }

    public String getPid() {
        return pid;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBantu_desc(String bantu_desc) {
        this.bantu_desc = bantu_desc;
    }

    public void setBantuan_keterangan(String bantuan_keterangan) {
        this.bantuan_keterangan = bantuan_keterangan;
    }

    public void setBantuan_no_form(String bantuan_no_form) {
        this.bantuan_no_form = bantuan_no_form;
    }

    public void setBantuan_relasi(String bantuan_relasi) {
        this.bantuan_relasi = bantuan_relasi;
    }

    public void setBantuan_tgl_akhir(String bantuan_tgl_akhir) {
        this.bantuan_tgl_akhir = bantuan_tgl_akhir;
    }

    public void setBantuan_tgl_awal(String bantuan_tgl_awal) {
        this.bantuan_tgl_awal = bantuan_tgl_awal;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setJnsbantu_kode(String jnsbantu_kode) {
        this.jnsbantu_kode = jnsbantu_kode;
    }

    public void setNilai_bantuan(float nilai_bantuan) {
        this.nilai_bantuan = nilai_bantuan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }
}
