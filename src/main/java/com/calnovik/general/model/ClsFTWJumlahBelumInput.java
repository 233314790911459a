package com.calnovik.general.model;

/**
 * How many FTW entries are still missing.
 */
public class ClsFTWJumlahBelumInput {
    public String jumlah;

    public String getJumlah() {
        return jumlah;
    }
}
