/*
 * Groups three lists: datafleet and datahauler hold plain strings, and datamaping holds
 * ClsMapingFleetHauler entries.
 */
package com.calnovik.general.model;

import java.util.ArrayList;
import java.util.List;

public class ClsListMapingFleetHauler {
    /**
     * Nothing here keeps the three lists in step; their sizes and orders are unrelated as far as
     * this class goes, and each is null until set.
     */
    public ArrayList<String> datafleet;
    public ArrayList<String> datahauler;
    public List<ClsMapingFleetHauler> datamaping;

    public ArrayList<String> getDatafleet() {
        return datafleet;
    }

    public void setDatafleet(ArrayList<String> datafleet) {
        this.datafleet = datafleet;
    }

    public ArrayList<String> getDatahauler() {
        return datahauler;
    }

    public void setDatahauler(ArrayList<String> datahauler) {
        this.datahauler = datahauler;
    }

    public List<ClsMapingFleetHauler> getDatamaping() {
        return datamaping;
    }

    public void setDatamaping(List<ClsMapingFleetHauler> datamaping) {
        this.datamaping = datamaping;
    }
}
