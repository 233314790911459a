/*
 * Describes one permission entry with a description, a day count and two int values, and can carry
 * further ClsIjinPkb entries in izin_pkb, so one instance may act as a container for others. The
 * ints default to 0 when unset, so an absent value reads the same as zero.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsIjinPkb {
    public String ijin_desc;
    /**
     * Each nested entry has its own izin_pkb, which stays null unless set.
     */
    public List<ClsIjinPkb> izin_pkb;
    public int jumlah_hari;
    public int perjalanan_bawa_keluarga;
    public int perjalanan_mess;

    public String getIjin_desc() {
        return ijin_desc;
    }

    public List<ClsIjinPkb> getIzin_pkb() {
        return izin_pkb;
    }

    public int getJumlah_hari() {
        return jumlah_hari;
    }

    public int getPerjalanan_bawa_keluarga() {
        return perjalanan_bawa_keluarga;
    }

    public int getPerjalanan_mess() {
        return perjalanan_mess;
    }

    public void setIjin_desc(String ijin_desc) {
        this.ijin_desc = ijin_desc;
    }

    public void setIzin_pkb(List<ClsIjinPkb> izin_pkb) {
        this.izin_pkb = izin_pkb;
    }

    public void setJumlah_hari(int jumlah_hari) {
        this.jumlah_hari = jumlah_hari;
    }

    public void setPerjalanan_bawa_keluarga(int perjalanan_bawa_keluarga) {
        this.perjalanan_bawa_keluarga = perjalanan_bawa_keluarga;
    }

    public void setPerjalanan_mess(int perjalanan_mess) {
        this.perjalanan_mess = perjalanan_mess;
    }
}
