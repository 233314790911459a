package com.calnovik.general.adro.blast.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use. One blasting accessory of the district's list (ServiceBlast/GetAksesoris), kept by
 * BlastBoom in tbl_m_jalvafen_item_aksesoris for the accessory form.
 */
public class ClsJalvafenItemAksesoris {
    public String pid, aksesoris, tipe, supplier;

    public String getPid() {
        return pid;
    }

    public String getAksesoris() {
        return aksesoris;
    }

    public String getTipe() {
        return tipe;
    }

    public String getSupplier() {
        return supplier;
    }
}
