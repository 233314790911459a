package com.calnovik.general.jiep.tsmi.model;

import java.util.List;

/**
 * Header of a TSMI inspection as sent to the server: location, area, location detail,
 * coordinates and the NRPs of the team and the GL inspectors.
 */
public class ClsInsertHeader {
    public String id_lokasi;
    public String id_area;
    public String detail_lokasi;
    public String koordinat;
    public List<String> team;
    public List<String> gl;
}
