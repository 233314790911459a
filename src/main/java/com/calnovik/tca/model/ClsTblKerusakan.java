package com.calnovik.tca.model;

/**
 * A damage finding of a tyre component (ServiceTCA/getTemuanKerusakan).
 */
public class ClsTblKerusakan {
    public String Kd_Kerusakan;
    public String Nm_Kerusakan;
    public String Nm_component;

    public String getKd_Kerusakan() {
        return Kd_Kerusakan;
    }

    public void setKd_Kerusakan(String Kd_Kerusakan) {
        this.Kd_Kerusakan = Kd_Kerusakan;
    }

    public String getNm_Kerusakan() {
        return Nm_Kerusakan;
    }

    public void setNm_Kerusakan(String Nm_Kerusakan) {
        this.Nm_Kerusakan = Nm_Kerusakan;
    }

    public String getNm_component() {
        return Nm_component;
    }

    public void setNm_component(String Nm_component) {
        this.Nm_component = Nm_component;
    }
}
