/*
 * Flat, all-String holder for one newly reported breakdown: the reporter, district, unit,
 * location, coordinates, a complaint text and a creation time. Every field is a String,
 * create_date included, so this class does no parsing or validation, and each accessor simply
 * reads or writes its public field.
 */
package com.calnovik.general.jiep.zaldara.model;

public class ClsZaldaraBulkSyncNewBreakdown {
    public String nrp_pelapor ;
    public String dstrct_code;
    public String breakdown_unit;
    public String breakdown_location;
    public String latitude;
    public String longitude;
    public String keluhan;
    /**
     * This is kept as text rather than as a DateTime, so its format is whatever the setter was
     * given, and turning it into a date is left to the code that reads it.
     */
    public String create_date;

    public String getBreakdown_location() {
        return breakdown_location;
    }

    public String getBreakdown_unit() {
        return breakdown_unit;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getKeluhan() {
        return keluhan;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNrp_pelapor() {
        return nrp_pelapor;
    }

    public void setBreakdown_location(String breakdown_location) {
        this.breakdown_location = breakdown_location;
    }

    public void setBreakdown_unit(String breakdown_unit) {
        this.breakdown_unit = breakdown_unit;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNrp_pelapor(String nrp_pelapor) {
        this.nrp_pelapor = nrp_pelapor;
    }
}
