package com.calnovik.general.model;

import java.util.List;

/**
 * Builds a tree: each node holds a string, an int and a list of child nodes of the same type.
 */
public class ClsMaskapai {
    public String maskapai;
    public List<ClsMaskapai> detailMaskapai;
    public int statusKeluarga;

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so every
     * instance must be created with all three values. The list is stored by reference, not copied,
     * and may be null.
     */
    public ClsMaskapai(String maskapai, List<ClsMaskapai> detailMaskapai, int statusKeluarga){

        this.maskapai = maskapai;
        this.detailMaskapai = detailMaskapai;
        this.statusKeluarga = statusKeluarga;
    }

    public List<ClsMaskapai> getDetailMaskapai() {
        return detailMaskapai;
    }

    public String getMaskapai() {
        return maskapai;
    }

    public int getStatusKeluarga() {
        return statusKeluarga;
    }

    public void setDetailMaskapai(List<ClsMaskapai> detailMaskapai) {
        this.detailMaskapai = detailMaskapai;
    }

    public void setMaskapai(String maskapai) {
        this.maskapai = maskapai;
    }

    public void setStatusKeluarga(int statusKeluarga) {
        this.statusKeluarga = statusKeluarga;
    }
}
