package com.calnovik.general.mtbu.quavatra.model;

/**
 * A deformation reading of a monitoring point.
 */
public class ClsQuavatraListGrafik {
    public String pointno;
    public String reporttime;
    public String dhm;

    public String getPointno() {
        return pointno;
    }

    public String getReporttime() {
        return reporttime;
    }

    public String getDhm() {
        return dhm;
    }
}
