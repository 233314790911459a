/*
 * Holds the strings WILAYAH, TUJUAN, KEPERLUAN, TGL_BERANGKAT, TGL_KEMBALI, KOTA_BANDARA,
 * CURRENCY, PIC_NRP and PIC_NAMA plus the IS_JOBSITE flag, each with pass-through accessors. The
 * same type fills both the list in ClsGetKalkulasi and arr_TBL_T_DOC_TUJUAN in ClsSubmitSt, so
 * adding or renaming a field here changes both shapes at once.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsTujuanDinas {
    public String WILAYAH;
    public String TUJUAN;
    public String KEPERLUAN;
    public String TGL_BERANGKAT;
    public String TGL_KEMBALI;
    public String KOTA_BANDARA;
    /**
     * CURRENCY is a free string stored next to KOTA_BANDARA, and no code here checks either one
     * against a set of known values.
     */
    public String CURRENCY;
    public String PIC_NRP;
    public String PIC_NAMA;
    /**
     * A primitive boolean, so it reads false unless set, and an unset flag looks the same as an
     * explicit false.
     */
    public boolean IS_JOBSITE;

    public String getWILAYAH() {
        return WILAYAH;
    }

    public void setWILAYAH(String WILAYAH) {
        this.WILAYAH = WILAYAH;
    }

    public String getTUJUAN() {
        return TUJUAN;
    }

    public void setTUJUAN(String TUJUAN) {
        this.TUJUAN = TUJUAN;
    }

    public String getKEPERLUAN() {
        return KEPERLUAN;
    }

    public void setKEPERLUAN(String KEPERLUAN) {
        this.KEPERLUAN = KEPERLUAN;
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

    public String getKOTA_BANDARA() {
        return KOTA_BANDARA;
    }

    public void setKOTA_BANDARA(String KOTA_BANDARA) {
        this.KOTA_BANDARA = KOTA_BANDARA;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public String getPIC_NRP() {
        return PIC_NRP;
    }

    public void setPIC_NRP(String PIC_NRP) {
        this.PIC_NRP = PIC_NRP;
    }

    public String getPIC_NAMA() {
        return PIC_NAMA;
    }

    public void setPIC_NAMA(String PIC_NAMA) {
        this.PIC_NAMA = PIC_NAMA;
    }

    public boolean isIS_JOBSITE() {
        return IS_JOBSITE;
    }

    public void setIS_JOBSITE(boolean IS_JOBSITE) {
        this.IS_JOBSITE = IS_JOBSITE;
    }
}
