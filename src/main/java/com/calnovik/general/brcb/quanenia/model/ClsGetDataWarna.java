package com.calnovik.general.brcb.quanenia.model;

/**
 * One colour of an APD (ServiceQuanenia/getWarnaAPd); the entry form's colour spinner shows it.
 */
public class ClsGetDataWarna {
    public int id;
    public String apd;
    public String warna;

    public int getId() {
        return id;
    }

    public String getApd() {
        return apd;
    }

    public String getWarna() {
        return warna;
    }
}
