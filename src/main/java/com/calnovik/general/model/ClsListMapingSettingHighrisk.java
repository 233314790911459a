/*
 * Pairs a string list, datahauler, with a list of ClsMapingUnitBreakdown entries; both start null
 * and the setters only replace them whole.
 */
package com.calnovik.general.model;

import java.util.ArrayList;
import java.util.List;

public class ClsListMapingSettingHighrisk {
    public ArrayList<String> datahauler;
    public List<ClsMapingUnitBreakdown> datamaping;

    public ArrayList<String> getDatahauler() {
        return datahauler;
    }

    /**
     * Requires an ArrayList, not any List, so callers holding another List type must copy it into
     * one first.
     */
    public void setDatahauler(ArrayList<String> datahauler) {
        this.datahauler = datahauler;
    }

    public List<ClsMapingUnitBreakdown> getDatamaping() {
        return datamaping;
    }

    public void setDatamaping(List<ClsMapingUnitBreakdown> datamaping) {
        this.datamaping = datamaping;
    }
}
