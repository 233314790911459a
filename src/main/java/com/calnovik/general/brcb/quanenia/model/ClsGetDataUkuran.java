package com.calnovik.general.brcb.quanenia.model;

/**
 * One size of an APD (ServiceQuanenia/getUkuranAPd); the entry form's size spinner shows it.
 */
public class ClsGetDataUkuran {
    public int id;
    public String apd;
    public String ukuran;

    public int getId() {
        return id;
    }

    public String getApd() {
        return apd;
    }

    public String getUkuran() {
        return ukuran;
    }
}
