package com.calnovik.general.brcb.quanenia.model;

/**
 * One APD category of ServiceQuanenia/getKategoriAPd and getDataAll's list_kategori; the entry form's type spinner shows its desc.
 */
public class ClsGetDataJenis {
    public int id;
    public String apd;
    public String desc;

    public int getId() {
        return id;
    }

    public String getApd() {
        return apd;
    }

    public String getDesc() {
        return desc;
    }
}
