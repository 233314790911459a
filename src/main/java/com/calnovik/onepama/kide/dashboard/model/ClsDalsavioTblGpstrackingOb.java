package com.calnovik.onepama.kide.dashboard.model;

/**
 * Last GPS position of one OB unit (ServiceDalsavio/gps_tracking_ob and its search). tipe names
 * the unit's marker drawable.
 */
public class ClsDalsavioTblGpstrackingOb {

    public String unit_no;
    public String tipe;
    public String keterangan;
    public Double latitude;
    public Double longitude;

    public String getUnit_no() {
        return unit_no;
    }

    public String getTipe() {
        return tipe;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
