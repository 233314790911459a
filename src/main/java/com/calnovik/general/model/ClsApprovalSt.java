/*
 * Holds one record as nine String fields, each readable and writable both directly, because every
 * field is public, and through a matching getter and setter pair. No accessor checks or changes a
 * value, so whatever text is stored, null included, comes back unchanged.
 */
package com.calnovik.general.model;

public class ClsApprovalSt {
    public String TUJUAN_JENIS;
    public String TUJUAN_AREA;
    public String TUJUAN;
    public String PERUSAHAAN;
    public String TGL_BERANGKAT;
    public String TGL_KEMBALI;
    public String KEPERLUAN;
    /**
     * IS_BERANGKAT is a String rather than a boolean, so any text can be stored here and callers
     * must compare its content themselves; an unset value is null.
     */
    public String IS_BERANGKAT;
    /**
     * UANG_MUKA is also plain text; nothing here parses or range-checks it.
     */
    public String UANG_MUKA;

    public String getTUJUAN_JENIS() {
        return TUJUAN_JENIS;
    }

    public void setTUJUAN_JENIS(String TUJUAN_JENIS) {
        this.TUJUAN_JENIS = TUJUAN_JENIS;
    }

    public String getTUJUAN_AREA() {
        return TUJUAN_AREA;
    }

    public void setTUJUAN_AREA(String TUJUAN_AREA) {
        this.TUJUAN_AREA = TUJUAN_AREA;
    }

    public String getTUJUAN() {
        return TUJUAN;
    }

    public void setTUJUAN(String TUJUAN) {
        this.TUJUAN = TUJUAN;
    }

    public String getPERUSAHAAN() {
        return PERUSAHAAN;
    }

    public void setPERUSAHAAN(String PERUSAHAAN) {
        this.PERUSAHAAN = PERUSAHAAN;
    }

    public String getTGL_BERANGKAT() {
        return TGL_BERANGKAT;
    }

    public void setTGL_BERANGKAT(String TGL_BERANGKAT) {
        this.TGL_BERANGKAT = TGL_BERANGKAT;
    }

    public String getTGL_KEMBALI() {
        return TGL_KEMBALI;
    }

    public void setTGL_KEMBALI(String TGL_KEMBALI) {
        this.TGL_KEMBALI = TGL_KEMBALI;
    }

    public String getKEPERLUAN() {
        return KEPERLUAN;
    }

    public void setKEPERLUAN(String KEPERLUAN) {
        this.KEPERLUAN = KEPERLUAN;
    }

    public String getIS_BERANGKAT() {
        return IS_BERANGKAT;
    }

    public void setIS_BERANGKAT(String IS_BERANGKAT) {
        this.IS_BERANGKAT = IS_BERANGKAT;
    }

    public String getUANG_MUKA() {
        return UANG_MUKA;
    }

    public void setUANG_MUKA(String UANG_MUKA) {
        this.UANG_MUKA = UANG_MUKA;
    }
}
