package com.calnovik.general.mtbu.quavatra.model;

/**
 * A reading of a monitoring point with its status.
 */
public class ClsQuavatraListDetail {
    public String pointNo;
    public String timePoint;
    public String reporttime;
    public String dhm;
    public String mmjam;
    public String status;

    public String getPointNo() {
        return pointNo;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public String getReporttime() {
        return reporttime;
    }

    public String getDhm() {
        return dhm;
    }

    public String getMmjam() {
        return mmjam;
    }

    public String getStatus() {
        return status;
    }
}
