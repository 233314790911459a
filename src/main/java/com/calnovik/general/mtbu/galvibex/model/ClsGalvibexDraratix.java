package com.calnovik.general.mtbu.galvibex.model;

/**
 * Draratix of one unit at one hour.
 */
public class ClsGalvibexDraratix {
    public String unit;
    public String jam;
    public String draratix;
    public String payload;
    public String speed;
    public String loading_time;

    public String getUnit() {
        return unit;
    }

    public String getJam() {
        return jam;
    }

    public String getDraratix() {
        return draratix;
    }

    public String getPayload() {
        return payload;
    }

    public String getSpeed() {
        return speed;
    }

    public String getLoading_time() {
        return loading_time;
    }
}
