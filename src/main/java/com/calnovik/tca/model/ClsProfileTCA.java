package com.calnovik.tca.model;

/**
 * A TCA profile of the signed-in user: name, district and position.
 */
public class ClsProfileTCA {
    public String nama;
    public String district;
    public String position;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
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
