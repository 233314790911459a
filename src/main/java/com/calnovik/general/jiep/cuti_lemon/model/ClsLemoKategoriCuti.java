/*
 * Data holder for ID, Jenis, Keterangan, Jumlah_Maks and an Aktif flag. The capitalised field
 * names are the names anything mapping by field sees.
 */
package com.calnovik.general.jiep.cuti_lemon.model;

public class ClsLemoKategoriCuti {

    public int ID;

    public String Jenis;

    public String Keterangan;

    /**
     * Jumlah_Maks is only stored; nothing in this class compares a count against it.
     */
    public int Jumlah_Maks;

    public boolean Aktif;

    public ClsLemoKategoriCuti() {
    }

    public int getID() {
        return ID;
    }

    public String getJenis() {
        return Jenis;
    }

    public int getJumlah_Maks() {
        return Jumlah_Maks;
    }

    public String getKeterangan() {
        return Keterangan;
    }

    public boolean isAktif() {
        return Aktif;
    }

    /**
     * The setters assign the capitalised fields without this, which works because the parameter
     * names start in lower case and so do not hide them.
     */
    public void setAktif(boolean aktif) {
        Aktif = aktif;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setJenis(String jenis) {
        Jenis = jenis;
    }

    public void setJumlah_Maks(int jumlah_Maks) {
        Jumlah_Maks = jumlah_Maks;
    }

    public void setKeterangan(String keterangan) {
        Keterangan = keterangan;
    }
}
