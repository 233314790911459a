package com.calnovik.general.jiep.zaldara.model;

/**
 * The times of a finished breakdown repair that its summary shows (minutes and timestamps).
 */
public class ClsZaldaraBreakdownCounter {
    public int duration_maintennace;
    public int breakdown_duration;
    public String start_maintenace;
    public String finish_maintenace;
    public String zone_location;
    public int trip_time;

    public int getDuration_maintennace() {
        return duration_maintennace;
    }

    public int getBreakdown_duration() {
        return breakdown_duration;
    }

    public String getStart_maintenace() {
        return start_maintenace;
    }

    public String getFinish_maintenace() {
        return finish_maintenace;
    }

    public String getZone_location() {
        return zone_location;
    }

    public int getTrip_time() {
        return trip_time;
    }
}
