package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/** Ini untuk menentukan Suku Bangsa yang dipilih Karyawan pada menu Registrasi HER
 * */
public class ClsSukuBangsa implements Serializable {
    /**
     * The code and the name are held apart; SUKU_BANGSA here holds the name, while the
     * registration record uses the same field name for the chosen value.
     */
    public String KODE;
    public String SUKU_BANGSA;

    public String getKODE() {
        return KODE;
    }

    public String getSUKU_BANGSA() {
        return SUKU_BANGSA;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setSUKU_BANGSA(String SUKU_BANGSA) {
        this.SUKU_BANGSA = SUKU_BANGSA;
    }
}
