/*
 * Holds two string values, NAME and NRP, in public fields that the accessors below read and write
 * without checks; PustakaRisalah keeps a list of these.
 */
package com.calnovik.cdo.model.pustakaRisalah;

public class AnggotaSel {
    public String NAME;
    public String NRP;

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }
}
