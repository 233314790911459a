/*
 * Holds a reference length for a spot: pid, spot, equip_egi, sides and obj_length. listRefSpot
 * holds further entries of the same type, so one object can carry a list of them; all reads go
 * through getters.
 */
package com.calnovik.general.baya.cheat.model;

import java.util.List;

public class ClsSpotLength {

    public String pid;

    public String spot;

    public String equip_egi;

    public String sides;

    public Integer obj_length;

    public List<ClsSpotLength> listRefSpot;

    public String getPid() {
        return pid;
    }

    public String getSpot() {
        return spot;
    }

    public String getEquip_egi() {
        return equip_egi;
    }

    public String getSides() {
        return sides;
    }

    public Integer getObj_length() {
        return obj_length;
    }

    public List<ClsSpotLength> getListRefSpot() {
        return listRefSpot;
    }



}
