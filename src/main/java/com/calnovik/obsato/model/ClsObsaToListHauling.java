package com.calnovik.obsato.model;

/**
 * One load that a loader put on a hauler: when, which hauler, its payload (ton) and the payload's
 * class (CARRYBACK, STANDARTLOAD, UNDERLOAD, OVERLOAD).
 */
public class ClsObsaToListHauling {
    public String LOADER;
    public String TANGGAL;
    public String HAULER;
    public double PAYLOAD;
    public String JENIS;

    public String getLOADER() {
        return LOADER;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getHAULER() {
        return HAULER;
    }

    public double getPAYLOAD() {
        return PAYLOAD;
    }

    public String getJENIS() {
        return JENIS;
    }
}
