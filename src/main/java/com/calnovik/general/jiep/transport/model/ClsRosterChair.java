/*
 * Holds string ids (transit_id, trasaction_id, trayek_id, equip_no) with locations, plus seat
 * counts and an indx, read through getters only.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsRosterChair {
    public String locations;
    public String transit_id;
    public String trasaction_id;
    public String trayek_id;
    public String equip_no;
    /**
     * The three counts are stored as received; nothing here enforces filled plus empty_seat equal
     * to total_seat, so read the one needed rather than deriving it.
     */
    public int total_seat;
    public int filled;
    public int empty_seat;
    public int indx;

    public int getEmpty_seat() {
        return empty_seat;
    }

    public int getFilled() {
        return filled;
    }

    public int getIndx() {
        return indx;
    }

    public int getTotal_seat() {
        return total_seat;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getLocations() {
        return locations;
    }

    public String getTransit_id() {
        return transit_id;
    }

    public String getTrasaction_id() {
        return trasaction_id;
    }

    public String getTrayek_id() {
        return trayek_id;
    }
}
