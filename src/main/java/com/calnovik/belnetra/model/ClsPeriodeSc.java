/*
 * Pairs an nrp_gl string with a periode string through plain getters and setters.
 */
package com.calnovik.belnetra.model;

public class ClsPeriodeSc {
    public String nrp_gl, periode;

    public String getNrp_gl() {
        return nrp_gl;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }
}
