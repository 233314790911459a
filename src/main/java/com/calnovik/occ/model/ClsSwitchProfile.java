package com.calnovik.occ.model;

/**
 * Body of ServiceOCC/SwitchProfileOCC: the user (nrp) moves their OCC profile, with its position,
 * to the chosen district.
 */
public class ClsSwitchProfile {
    public String nrp;
    public String district;
    public String position;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
