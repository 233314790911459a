/*
 * Holds one entry of get_kategori_sidak. ID is a String, so "01" and "1" count as different IDs.
 */
package com.calnovik.optrack.model;

public class ClsSidameKategori {
    public String ID;
    public String KATEGORI;

    public String getID() {
        return ID;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }
}
