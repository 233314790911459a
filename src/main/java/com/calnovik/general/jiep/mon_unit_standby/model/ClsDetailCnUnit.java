/*
 * Holds an estimated cost as a boxed Float, which can be null, and the text Treat_By_Adjustment;
 * the setters assign straight to the capitalised fields.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

public class ClsDetailCnUnit {
    public Float Est_Cost;
    public String Treat_By_Adjustment;

    public Float getEst_Cost() {
        return Est_Cost;
    }

    public void setEst_Cost(Float est_Cost) {
        Est_Cost = est_Cost;
    }

    public String getTreat_By_Adjustment() {
        return Treat_By_Adjustment;
    }

    public void setTreat_By_Adjustment(String treat_By_Adjustment) {
        Treat_By_Adjustment = treat_By_Adjustment;
    }
}
