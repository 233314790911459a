package com.calnovik.excavator_control.model;

/**
 * Counts of one excavator control summary: units done, not yet done and all units of the day; an
 * achievement row also names its GL.
 */
public class ClsSummaryExconList {
    public String nama;
    public int jml_all;
    public int jml_done;
    public int jml_notyet;

    public int getJml_all() {
        return jml_all;
    }

    public int getJml_done() {
        return jml_done;
    }

    public int getJml_notyet() {
        return jml_notyet;
    }

    public String getNama() {
        return nama;
    }
}
