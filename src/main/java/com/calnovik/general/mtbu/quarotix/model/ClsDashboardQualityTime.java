/*
 * Holds one row of a String and two float averages, which can be read and set directly through the
 * public fields or through the matching getter and setter pairs.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsDashboardQualityTime {
    public String bulan;
    /**
     * This is a primitive float, so an unset value reads as 0.0f rather than null.
     */
    public float lead_time_h_avg;
    public float response_time_h_avg;

    public String getBulan() {
        return bulan;
    }

    public float getLead_time_h_avg() {
        return lead_time_h_avg;
    }

    public float getResponse_time_h_avg() {
        return response_time_h_avg;
    }

    public void setBulan(String bulan) {
        this.bulan = bulan;
    }

    public void setLead_time_h_avg(float lead_time_h_avg) {
        this.lead_time_h_avg = lead_time_h_avg;
    }

    public void setResponse_time_h_avg(float response_time_h_avg) {
        this.response_time_h_avg = response_time_h_avg;
    }
}
