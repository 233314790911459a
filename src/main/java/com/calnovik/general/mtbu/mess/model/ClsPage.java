/*
 * Mutable holder of one record as public fields, with Lombok accessors for most fields and
 * hand-written ones for the four whose names clash by case. There are two such pairs, each a
 * String and an Integer: sisacuti_besar with SisaCuti_Besar, and sisacuti_tahunan with
 * SisaCuti_Tahunan. Nothing in the class keeps a pair in step.
 */
package com.calnovik.general.mtbu.mess.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClsPage {
    public String pid;
    public String district;
    public String departemen;
    public String nrp;
    public String nama;
    public String cuti_lapangan;
    public String cuti_besar;
    public String cuti_tahunan;
    public String sisacuti_besar;
    public String sisacuti_tahunan;
    public String poff;
    public String awal;
    public String akhir;
    public String kompcuti;
    public String tujuan;
    public String AlamatCuti;
    public String periode;
    public String no_hp;
    public String hc_at;
    public String atasan_at;
    public String reject_at;
    public String keterangan;
    public String bawa_keluarga;
    public String perjalanan;
    public String ssbesar;
    public String sstahunan;
    public Integer status;
    public String hc;
    public String atasan;
    public String nama_reject;
    public String reject_by;
    public Integer C_Kompensasi_Mundur_Cuti;
    public Integer C_Pengganti_Hari_Off;
    public String pidhrgamobile;
    /**
     * Integer counterpart of the String field sisacuti_besar, reached through the accessors
     * spelled with capital S and C.
     */
    public Integer SisaCuti_Besar;
    public Integer SisaCuti_Tahunan;
    public String last_st;
    public String pidsutu;
    public String akhir_tugas;
    public String nama_atasan;
    public String nama_hc;
    public String keterangan_hc;
    public String keterangan_atasan;

    // written out by hand: Lombok skips accessors whose names differ only by case
    public Integer getSisaCuti_Besar() {
        return SisaCuti_Besar;
    }

    public Integer getSisaCuti_Tahunan() {
        return SisaCuti_Tahunan;
    }

    public String getSisacuti_besar() {
        return sisacuti_besar;
    }

    public String getSisacuti_tahunan() {
        return sisacuti_tahunan;
    }

    /**
     * Takes an Integer and writes only the Integer field, leaving the String field of the same
     * name as it was, with no conversion either way.
     */
    public void setSisaCuti_Besar(Integer integer) {
        SisaCuti_Besar = integer;
    }

    public void setSisaCuti_Tahunan(Integer integer) {
        SisaCuti_Tahunan = integer;
    }

    public void setSisacuti_besar(String sisacuti_besar) {
        this.sisacuti_besar = sisacuti_besar;
    }

    public void setSisacuti_tahunan(String sisacuti_tahunan) {
        this.sisacuti_tahunan = sisacuti_tahunan;
    }

}
