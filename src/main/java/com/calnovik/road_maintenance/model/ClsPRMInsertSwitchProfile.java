/*
 * Request body for the SwitchProfile call, serialized by Gson with position, district and nrp as
 * JSON keys. A field left null is omitted from the JSON, because the default Gson skips nulls.
 */
package com.calnovik.road_maintenance.model;

public class ClsPRMInsertSwitchProfile {
    public String position,district,nrp;

    public String getDistrict() {
        return district;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPosition() {
        return position;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
