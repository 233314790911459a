/*
 * Holds one entry of an int id and three strings as public fields with getters and setters. It has
 * the same shape as ClsTermoPenyebab and no logic.
 */
package com.calnovik.general.model;

public class ClsTermoPenyelesaian {
    /**
     * Defaults to 0, so an id that was never assigned reads as 0.
     */
    public int penyelesaian_id;
    public String penyelesaian;
    /**
     * kategori and district are stored as given, with no check on their values.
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

    public int getPenyelesaian_id() {
        return penyelesaian_id;
    }
    public void setPenyelesaian_id(int penyelesaian_id) {
        this.penyelesaian_id = penyelesaian_id;
    }

    public String getPenyelesaian() {
        return penyelesaian;
    }
    public void setPenyelesaian(String penyelesaian) {
        this.penyelesaian = penyelesaian;
    }
}
