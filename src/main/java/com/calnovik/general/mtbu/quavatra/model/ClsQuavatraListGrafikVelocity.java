package com.calnovik.general.mtbu.quavatra.model;

/**
 * A velocity reading of a monitoring point.
 */
public class ClsQuavatraListGrafikVelocity {
    public String reporttime;
    public String velocity;

    public String getReporttime() {
        return reporttime;
    }

    public String getVelocity() {
        return velocity;
    }
}
