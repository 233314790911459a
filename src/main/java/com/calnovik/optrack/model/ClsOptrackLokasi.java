/*
 * Holds one entry from get_lokasi_absen. LAT and LONG are Strings, so callers must parse them, for
 * example with Double.parseDouble, before any numeric use. A key missing from the JSON leaves its
 * field null.
 */
package com.calnovik.optrack.model;

public class ClsOptrackLokasi {
    public String PID;
    public String LOKASI;
    public String LAT;
    public String LONG;

    public String getPID() {
        return PID;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public String getLAT() {
        return LAT;
    }

    public String getLONG() {
        return LONG;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public void setLAT(String LAT) {
        this.LAT = LAT;
    }

    public void setLONG(String LONG) {
        this.LONG = LONG;
    }
}
