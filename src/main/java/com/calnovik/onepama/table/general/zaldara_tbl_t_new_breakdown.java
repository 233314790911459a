/*
 * Sugar ORM record for a breakdown entry: district code, unit, reporter NRP, keluhan, location,
 * create_date and coordinates as Strings, plus an int is_sync marker. The accessors only read or
 * assign, so the row holds exactly what the caller set.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class zaldara_tbl_t_new_breakdown extends SugarRecord {
    /**
     * create_date, latitude and longitude are Strings, so they are neither parsed nor
     * range-checked here.
     */
    public String dstrct_code,
            breakdown_unit,
            nrp_pelapor,
            keluhan,
            breakdown_location,
            create_date,
            latitude,
            longitude;
    /**
     * This primitive int starts at 0 on a new object, and nothing in this class changes it except
     * setIs_sync.
     */
    public int is_sync;
    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getBreakdown_unit() {
        return breakdown_unit;
    }

    public String getNrp_pelapor() {
        return nrp_pelapor;
    }

    public String getKeluhan() {
        return keluhan;
    }

    public String getBreakdown_location() {
        return breakdown_location;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getIs_sync() {
        return is_sync;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setBreakdown_unit(String breakdown_unit) {
        this.breakdown_unit = breakdown_unit;
    }

    public void setNrp_pelapor(String nrp_pelapor) {
        this.nrp_pelapor = nrp_pelapor;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public void setBreakdown_location(String breakdown_location) {
        this.breakdown_location = breakdown_location;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * This setter takes any int; no set of allowed values is checked.
     */
    public void setIs_sync(int is_sync) {
        this.is_sync = is_sync;
    }
}
