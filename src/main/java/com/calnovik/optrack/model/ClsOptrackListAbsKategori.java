/*
 * Holds one entry of the get_kategori_absen list, with KATEGORI filled by Gson from the JSON key
 * of the same name.
 */
package com.calnovik.optrack.model;

public class ClsOptrackListAbsKategori {
    public String KATEGORI;

    public String getKATEGORI() {
        return KATEGORI;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }
}
