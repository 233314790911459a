/*
 * Pairs two public strings, pitstop and district, with plain getters and setters; both are null
 * until assigned and nothing is checked.
 */
package com.calnovik.general.kpcs.galrania.model;

public class ClsPitstop {

    public String pitstop, district;

    public String getPitstop() {
        return pitstop;
    }

    public String getDistrict() {
        return district;
    }

    public void setPitstop(String pitstop) {
        this.pitstop = pitstop;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
