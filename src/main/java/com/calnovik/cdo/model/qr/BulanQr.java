/*
 * Holds five string values, NO_EVALUASI through DESC_EVALUASI, in public fields with pass-through
 * accessors; all start null.
 */
package com.calnovik.cdo.model.qr;

public class BulanQr {

    /**
     * Kept as a String here, while Evaluasi declares NO_EVALUASI as an int, so moving a value
     * between the two needs parsing or formatting.
     */
    public String NO_EVALUASI;
    public String BULAN_EVALUASI;
    /**
     * Same field names as in AnggotaQR, but the two classes share no supertype, so values must be
     * copied field by field.
     */
    public String NRP_OBJEK;
    public String NAMA_OBJEK;
    public String DESC_EVALUASI;

    public String getBULAN_EVALUASI() {
        return BULAN_EVALUASI;
    }

    public String getDESC_EVALUASI() {
        return DESC_EVALUASI;
    }

    public String getNAMA_OBJEK() {
        return NAMA_OBJEK;
    }

    public String getNO_EVALUASI() {
        return NO_EVALUASI;
    }

    public String getNRP_OBJEK() {
        return NRP_OBJEK;
    }

    public void setBULAN_EVALUASI(String BULAN_EVALUASI) {
        this.BULAN_EVALUASI = BULAN_EVALUASI;
    }

    public void setDESC_EVALUASI(String DESC_EVALUASI) {
        this.DESC_EVALUASI = DESC_EVALUASI;
    }

    public void setNAMA_OBJEK(String NAMA_OBJEK) {
        this.NAMA_OBJEK = NAMA_OBJEK;
    }

    public void setNO_EVALUASI(String NO_EVALUASI) {
        this.NO_EVALUASI = NO_EVALUASI;
    }

    public void setNRP_OBJEK(String NRP_OBJEK) {
        this.NRP_OBJEK = NRP_OBJEK;
    }
}
