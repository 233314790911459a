/*
 * Holds an nrp_operator and a periode string, with plain getters and setters and no checks on
 * either value.
 */
package com.calnovik.belnetra.model;

public class ClsPeriodFCnm {
    public String nrp_operator,periode;

    public String getNrp_operator() {
        return nrp_operator;
    }

    public void setNrp_operator(String nrp_operator) {
        this.nrp_operator = nrp_operator;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }
}
