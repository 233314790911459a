/*
 * Holds one summary row, for a cluster or a loader, as Gson reads it from the summary and monthly
 * payload endpoints. The fields match JSON keys by name. The getters and setters only read and
 * write those fields.
 */
package com.calnovik.expro.model;

public class ClsVhmsDraratixSum {
    public Float avg_distance;
    public Float avg_payload;
    public Float avg_speed;
    public String ch_name;
    public String district;
    public String loader;
    public String pid;
    public String tanggal_prod;
    public Float tot_payload;
    /**
     * The only primitive field here. A missing or null key leaves it at 0, so 0 cannot tell "no
     * rows" from "no value", unlike the Float fields, which stay null.
     */
    public int tot_draratix;
    public String update_date;

    /**
     * The averages and the total are boxed Floats, so check them for null before unboxing in any
     * arithmetic or formatting.
     */
    public Float getAvg_distance() {
        return this.avg_distance;
    }

    public Float getAvg_payload() {
        return this.avg_payload;
    }

    public Float getAvg_speed() {
        return this.avg_speed;
    }

    public String getCh_name() {
        return this.ch_name;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getLoader() {
        return this.loader;
    }

    public String getPid() {
        return this.pid;
    }

    public String getTanggal_prod() {
        return this.tanggal_prod;
    }

    public Float getTot_payload() {
        return this.tot_payload;
    }

    /**
     * Safe to use without a null check, unlike every other numeric getter in this class.
     */
    public int getTot_draratix() {
        return this.tot_draratix;
    }

    public String getUpdate_date() {
        return this.update_date;
    }

    public void setAvg_distance(Float avg_distance) {
        this.avg_distance = avg_distance;
    }

    public void setAvg_payload(Float avg_payload) {
        this.avg_payload = avg_payload;
    }

    public void setAvg_speed(Float avg_speed) {
        this.avg_speed = avg_speed;
    }

    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal_prod(String tanggal_prod) {
        this.tanggal_prod = tanggal_prod;
    }

    public void setTot_payload(Float tot_payload) {
        this.tot_payload = tot_payload;
    }

    public void setTot_draratix(int tot_draratix) {
        this.tot_draratix = tot_draratix;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
