/*
 * Groups a ClsKeluarga list, a ClsTiket list and four String lists named maskapai,
 * dari_penerbangan, tujuan_penerbangan and jam_terbang, together with a status flag and remarks
 * text. There is no constructor, so every list starts null and status starts false. Nothing here
 * ties the lists together by size or index.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsPenerbangan {
    public List<ClsKeluarga> keluarga;
    public List<ClsTiket> tiket;
    /**
     * The four String lists are separate fields whose lengths are never checked against each
     * other, so code that reads them by a shared index must check each size.
     */
    public List<String> maskapai;
    public List<String> dari_penerbangan;
    public List<String> tujuan_penerbangan;
    public List<String> jam_terbang;
    /**
     * Primitive boolean that stays false until set; remarks stays null until set.
     */
    public boolean status;
    public String remarks;

    /**
     * Returns the stored list reference without copying.
     */
    public List<String> getMaskapai() {
        return maskapai;
    }

    public void setMaskapai(List<String> maskapai) {
        this.maskapai = maskapai;
    }

    /**
     * Like every getter here, this returns the field as stored, so it is null when no setter has
     * run.
     */
    public List<ClsKeluarga> getKeluarga() {
        return keluarga;
    }

    public void setKeluarga(List<ClsKeluarga> keluarga) {
        this.keluarga = keluarga;
    }

    public List<ClsTiket> getTiket() {
        return tiket;
    }

    public void setTiket(List<ClsTiket> tiket) {
        this.tiket = tiket;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<String> getDari_penerbangan() {
        return dari_penerbangan;
    }

    public void setDari_penerbangan(List<String> dari_penerbangan) {
        this.dari_penerbangan = dari_penerbangan;
    }

    public List<String> getTujuan_penerbangan() {
        return tujuan_penerbangan;
    }

    public void setTujuan_penerbangan(List<String> tujuan_penerbangan) {
        this.tujuan_penerbangan = tujuan_penerbangan;
    }

    public List<String> getJam_terbang() {
        return jam_terbang;
    }

    public void setJam_terbang(List<String> jam_terbang) {
        this.jam_terbang = jam_terbang;
    }
}
