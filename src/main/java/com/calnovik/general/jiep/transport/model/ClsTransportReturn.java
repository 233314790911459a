/*
 * Carries one result record made up of several parts. It has lists of ClsRosterChair and
 * ClsRosterCheckin entries, one ClsRosterCalculation and several text fields. It also has current
 * and next transit ids, a next_isfinish flag, a duration, and a status with remarks. Fields are
 * public and are read only through getters.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsTransportReturn {

    public List<ClsRosterChair> chair_data;
    public String nomor_lambung;
    public String trip_locations;
    public ClsRosterCalculation calculation_info;
    public List<ClsRosterCheckin> checkin_data;
    public String text_button;
    public boolean next_isfinish;
    /**
     * Nothing here derives next_isfinish from next_transit_id; the two are set independently.
     */
    public String next_transit_id;
    public String current_transit_id;
    /**
     * An int that is 0 when unset; this class fixes no unit for it.
     */
    public int duration;
    public boolean status;
    public String remarks;

    public List<ClsRosterChair> getChair_data() {
        return chair_data;
    }

    public String getNomor_lambung() {
        return nomor_lambung;
    }

    public String getTrip_locations() {
        return trip_locations;
    }

    public ClsRosterCalculation getCalculation_info() {
        return calculation_info;
    }

    public List<ClsRosterCheckin> getCheckin_data() {
        return checkin_data;
    }

    public String getText_button() {
        return text_button;
    }

    public boolean isNext_isfinish() {
        return next_isfinish;
    }

    public String getNext_transit_id() {
        return next_transit_id;
    }

    public String getCurrent_transit_id() {
        return current_transit_id;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }


}
