/*
 * Carries one set of String values through public fields and matching getters and setters, with no
 * validation, conversion or other logic. All eleven fields start null, and writing through a field
 * or through a setter has the same effect.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsWosSpProgress {
    public String nowo;
    public String shift;
    public String unit;
    /**
     * vol and wh are Strings, so any numeric use means the reader parses them, and an empty or
     * malformed value is stored exactly as given.
     */
    public String vol;
    public String wh;
    public String step;
    public String district;
    public String nrp;
    public String nrpgl;
    public String ft1;
    public String ft2;

    public String getDistrict() {
        return district;
    }

    public String getFt1() {
        return ft1;
    }

    public String getFt2() {
        return ft2;
    }

    public String getNowo() {
        return nowo;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrpgl() {
        return nrpgl;
    }

    public String getShift() {
        return shift;
    }

    public String getStep() {
        return step;
    }

    public String getUnit() {
        return unit;
    }

    public String getVol() {
        return vol;
    }

    public String getWh() {
        return wh;
    }

    /**
     * Setters are alphabetical like the getters and store the argument unchanged, including null,
     * which overwrites any earlier value.
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFt1(String ft1) {
        this.ft1 = ft1;
    }

    public void setFt2(String ft2) {
        this.ft2 = ft2;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrpgl(String nrpgl) {
        this.nrpgl = nrpgl;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }
}
