/*
 * Holds one entry of an int id and three strings as public fields with getters and setters and no
 * logic.
 */
package com.calnovik.general.model;

public class ClsTermoPenyebab {
    /**
     * Defaults to 0, so an id that was never assigned looks like a real id of 0.
     */
    public int penyebab_id;
    public String penyebab;
    /**
     * kategori and district are free strings; no allowed values are enforced.
     */
    public String kategori;
    public String district;

    public String getDistrict() {
        return district;
    }
    public void setDistrict(String district) {
        this.district = district;
    }

    public String getKategori() {
        return kategori;
    }
    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public int getPenyebab_id() {
        return penyebab_id;
    }
    public void setPenyebab_id(int penyebab_id) {
        this.penyebab_id = penyebab_id;
    }

    public String getPenyebab() {
        return penyebab;
    }
    public void setPenyebab(String penyebab) {
        this.penyebab = penyebab;
    }
}
