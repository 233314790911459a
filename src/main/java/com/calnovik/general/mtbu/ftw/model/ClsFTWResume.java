package com.calnovik.general.mtbu.ftw.model;

/**
 * FTW result counts of a district (text numbers).
 */
public class ClsFTWResume {
    public String district;
    public String fit;
    public String fatigue_om;
    public String pengawasan;
    public String fatiguejamkerja;
    public String fatigue_nonom;
    public String total;

    public String getDistrict() {
        return district;
    }

    public String getFit() {
        return fit;
    }

    public String getFatigue_om() {
        return fatigue_om;
    }

    public String getPengawasan() {
        return pengawasan;
    }

    public String getFatiguejamkerja() {
        return fatiguejamkerja;
    }

    public String getFatigue_nonom() {
        return fatigue_nonom;
    }

    public String getTotal() {
        return total;
    }
}
