/*
 * Holds one detail record as a mutable object whose public fields can also be reached through
 * get/set pairs that do no checks. It carries bantuan_no_form, the same field name ClsBantuan
 * uses, but nothing in this class ties a detail to a ClsBantuan or checks that the two values
 * agree.
 */
package com.calnovik.hcnoi.model;

public class ClsBantuanDetail {
    /**
     * bantuan_tgl_awal and bantuan_tgl_akhir are kept as text; nothing here checks their format or
     * that one comes before the other.
     */
    public String pid, bantuan_no_form, jnsbantu_kode, bantu_desc, bantuan_relasi, bantuan_keterangan, bantuan_tgl_awal, bantuan_tgl_akhir;
    public int sync_flag;
    /**
     * A primitive float, so an unset value reads as 0.0, not null.
     */
    public float nilai_bantuan;
    /**
     * Not a constructor argument: it stays false until setStatus runs.
     */
    public boolean status;





    /**
     * Assigns the ten arguments by position with no validation. Any two of the eight leading
     * strings can be swapped without a compile error, so call sites must keep this exact order.
     */
    public ClsBantuanDetail(String pid, String bantuan_no_form, String jnsbantu_kode, String bantu_desc, String bantuan_relasi, String bantuan_keterangan, String bantuan_tgl_awal, String bantuan_tgl_akhir, int sync_flag, float nilai_bantuan) {
        this.pid = pid;
        this.bantuan_no_form = bantuan_no_form;
        this.jnsbantu_kode = jnsbantu_kode;
        this.bantu_desc = bantu_desc;
        this.bantuan_relasi = bantuan_relasi;
        this.bantuan_keterangan = bantuan_keterangan;
        this.bantuan_tgl_awal = bantuan_tgl_awal;
        this.bantuan_tgl_akhir = bantuan_tgl_akhir;
        this.sync_flag = sync_flag;
        this.nilai_bantuan = nilai_bantuan;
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

    /**
     * Leaves the strings null, sync_flag 0, nilai_bantuan 0.0 and status false until they are set.
     */
    public ClsBantuanDetail() {

    }


}
