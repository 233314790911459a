/*
 * Holds two string values, NRP_OBJEK and NAMA_OBJEK, in public fields with matching getters and
 * setters; both start null until set.
 */
package com.calnovik.cdo.model.qr;

public class AnggotaQR {
    public String NRP_OBJEK;
    public String NAMA_OBJEK;

    public String getNRP_OBJEK() {
        return NRP_OBJEK;
    }

    public String getNAMA_OBJEK() {
        return NAMA_OBJEK;
    }

    public void setNRP_OBJEK(String NRP_OBJEK) {
        this.NRP_OBJEK = NRP_OBJEK;
    }

    public void setNAMA_OBJEK(String NAMA_OBJEK) {
        this.NAMA_OBJEK = NAMA_OBJEK;
    }
}
