/*
 * Serves as both the request body and the response of SubmitDrillAngle, so one object holds the
 * sent location and measurements together with the server's status, remarks and url_file.
 */
package com.calnovik.blastmob.model;

public class ClsDrillAngel {
    public boolean status;
    public String remarks;
    public String url_file;
    public String location;
    /**
     * The three measurements are floats, so values parsed from JSON keep only float precision,
     * about seven significant digits; unset values go out as 0.0.
     */
    public float sudut_bor;
    public float plan_kedalaman;
    public float deviasi_jarak;

    public float getDeviasi_jarak() {
        return deviasi_jarak;
    }

    public String getLocation() {
        return location;
    }

    public float getPlan_kedalaman() {
        return plan_kedalaman;
    }

    public String getRemarks() {
        return remarks;
    }

    public float getSudut_bor() {
        return sudut_bor;
    }

    public String getUrl_file() {
        return url_file;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDeviasi_jarak(float deviasi_jarak) {
        this.deviasi_jarak = deviasi_jarak;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPlan_kedalaman(float plan_kedalaman) {
        this.plan_kedalaman = plan_kedalaman;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSudut_bor(float sudut_bor) {
        this.sudut_bor = sudut_bor;
    }

    public void setUrl_file(String url_file) {
        this.url_file = url_file;
    }
}
