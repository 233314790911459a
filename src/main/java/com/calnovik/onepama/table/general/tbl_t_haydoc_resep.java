/*
 * A Sugar ORM record whose public fields SugarRecord maps to columns, with the id and save, find
 * and delete calls inherited. Every field is text except the int approve_apotik. There is no
 * explicit constructor, so instances come from the implicit no-argument one, both for callers and
 * for Sugar ORM when loading rows. Getters and setters only read and write the fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_haydoc_resep extends SugarRecord {
    public String pid;
    public String obat;
    public String dosis;
    public String aturan_pakai;
    public String district;

    /**
     * A plain String column. No relation to any other record is declared, so the code that fills
     * it keeps any link consistent.
     */
    public String pid_tiket;

    /**
     * tanggal and tgl_apotik are two independent text values; nothing here requires one to come
     * before the other or to share a format.
     */
    public String tanggal;
    public String tgl_apotik;
    public String apoteker;
    /**
     * Starts at 0 on a new instance and is stored as an integer; what each number means is decided
     * by the code that sets and reads it.
     */
    public int approve_apotik;
    public String catatan_dokter;
    public String catatan_apotik;

    public String getApoteker() {
        return apoteker;
    }

    public int getApprove_apotik() {
        return approve_apotik;
    }

    public String getAturan_pakai() {
        return aturan_pakai;
    }

    public String getCatatan_apotik() {
        return catatan_apotik;
    }

    public String getCatatan_dokter() {
        return catatan_dokter;
    }

    public String getDistrict() {
        return district;
    }

    public String getDosis() {
        return dosis;
    }

    public String getObat() {
        return obat;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_tiket() {
        return pid_tiket;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTgl_apotik() {
        return tgl_apotik;
    }

    public void setApoteker(String apoteker) {
        this.apoteker = apoteker;
    }

    public void setApprove_apotik(int approve_apotik) {
        this.approve_apotik = approve_apotik;
    }

    public void setAturan_pakai(String aturan_pakai) {
        this.aturan_pakai = aturan_pakai;
    }

    public void setCatatan_apotik(String catatan_apotik) {
        this.catatan_apotik = catatan_apotik;
    }

    public void setCatatan_dokter(String catatan_dokter) {
        this.catatan_dokter = catatan_dokter;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDosis(String dosis) {
        this.dosis = dosis;
    }

    public void setObat(String obat) {
        this.obat = obat;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_tiket(String pid_tiket) {
        this.pid_tiket = pid_tiket;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTgl_apotik(String tgl_apotik) {
        this.tgl_apotik = tgl_apotik;
    }
}
