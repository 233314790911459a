package com.calnovik.general.jiep.info_cuti.model;

/**
 * One leave period of the leave info: the entitlement, the days taken, the days left and when it
 * expires.
 */
public class ClsCuti {
    public String periode_cuti;
    public int hak;
    public int diambil;
    public int sisa;
    public String expired;

    public String getPeriode_cuti() {
        return periode_cuti;
    }

    public int getHak() {
        return hak;
    }

    public int getDiambil() {
        return diambil;
    }

    public int getSisa() {
        return sisa;
    }

    public String getExpired() {
        return expired;
    }
}
