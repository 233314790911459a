/*
 * Holds the reply of InterfaceTCA.cekUnitDT in public fields that the Gson converter fills; the
 * getters and setters only read and write those fields.
 */
package com.calnovik.tca.model;

public class ClsCekUnitDT {

    /**
     * A key missing from the reply leaves an int field at 0 and both booleans false, so an absent
     * value looks the same as a real 0 or false.
     */
    public int hm;

    public int km;

    /**
     * No relation between hm, min_hm and max_hm is checked here; each setter stores any int.
     */
    public int max_hm;

    public int min_hm;

    public String remarks;

    public boolean status;

    public boolean exists;

    public int getHm() {
        return hm;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public int getMax_hm() {
        return max_hm;
    }

    public void setMax_hm(int max_hm) {
        this.max_hm = max_hm;
    }

    public int getMin_hm() {
        return min_hm;
    }

    public void setMin_hm(int min_hm) {
        this.min_hm = min_hm;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
