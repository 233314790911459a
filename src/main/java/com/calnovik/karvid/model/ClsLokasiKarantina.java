/*
 * Holds one location row filled by Gson, used both for location lists and for the nested data of
 * ClsDashKarantina. Implementing Serializable lets an instance travel in an Intent extra or a
 * Bundle.
 */
package com.calnovik.karvid.model;

import java.io.Serializable;

public class ClsLokasiKarantina implements Serializable {
    /**
     * TERISI keeps its upper-case name because it must match its JSON key. TERISI and kapasitas
     * are Strings, so arithmetic with them needs parsing first.
     */
    public String TERISI,nama_lokasi,distrik,kapasitas,alamat;
    /**
     * kosong and pid are ints, so an absent key leaves them at 0 rather than null.
     */
    public int kosong,pid;

    public String getAlamat() {
        return alamat;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getKapasitas() {
        return kapasitas;
    }

    public int getKosong() {
        return kosong;
    }

    public String getNama_lokasi() {
        return nama_lokasi;
    }

    public int getPid() {
        return pid;
    }

    public String getTERISI() {
        return TERISI;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setKapasitas(String kapasitas) {
        this.kapasitas = kapasitas;
    }

    public void setKosong(int kosong) {
        this.kosong = kosong;
    }

    public void setNama_lokasi(String nama_lokasi) {
        this.nama_lokasi = nama_lokasi;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTERISI(String TERISI) {
        this.TERISI = TERISI;
    }
}
