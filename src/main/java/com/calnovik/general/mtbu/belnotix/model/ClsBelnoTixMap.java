package com.calnovik.general.mtbu.belnotix.model;

/**
 * A BelnoTix point shown on the map: its coordinates (text) and name.
 */
public class ClsBelnoTixMap {
    public String lat;
    public String lon;
    public String tlname;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getTlname() {
        return tlname;
    }
}
