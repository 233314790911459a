/*
 * Holds two string lists with lowercase-prefixed getters; there are no setters, so both stay null
 * unless assigned directly.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsFilterResultFTW {
    public List<String> dataLokasi;
    public List<String> dataKritFatigue;

    public List<String> getdataLokasi() {
        return dataLokasi;
    }
    public List<String> getdataKritFatigue() {
        return dataKritFatigue;
    }
}
