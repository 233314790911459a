package com.calnovik.general.model;

/**
 * One answer of ServiceApi: a Kipool pick-up place of the caller's district (Servicekipool/get_place), which
 * KipoolCreateOrder lists and sends as the order's lokasi_jemput.
 */
public class ClsKipoolPlace {

    public String lokasi;

    public String getLokasi() {
        return lokasi;
    }

    @Override
    public String toString() {
        return lokasi;
    }
}
