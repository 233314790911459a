/*
 * Holds one trayek record made of text ids and locations, a dstrct_code, and three int fields:
 * tot_location, tot_transit and duration. All are public and exposed through getters only.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsTrayek {

    public String location_resume;
    public String trayek_id;
    public String trayek_start;
    public String trayek_destination;
    public String dstrct_code;
    /**
     * These ints default to 0 when unset, so a 0 cannot be told apart from a missing value.
     */
    public int tot_location;
    public int tot_transit;
    public int duration;


    public String getLocation_resume() {
        return location_resume;
    }

    public String getTrayek_id() {
        return trayek_id;
    }

    public String getTrayek_start() {
        return trayek_start;
    }

    public String getTrayek_destination() {
        return trayek_destination;
    }

    public int getTot_location() {
        return tot_location;
    }

    public int getTot_transit() {
        return tot_transit;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getDuration() {
        return duration;
    }
}
