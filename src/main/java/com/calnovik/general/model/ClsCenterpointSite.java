package com.calnovik.general.model;

/**
 * One site centre point of the geofenced attendance: the site's name, its position and the
 * radius around it.
 */
public class ClsCenterpointSite {
    public String cp_location_site, cp_position_site;
    public float cp_radius_site;

    public String getCp_location_site() {
        return cp_location_site;
    }

    public String getCp_position_site() {
        return cp_position_site;
    }

    public float getCp_radius_site() {
        return cp_radius_site;
    }
}
