/*
 * Holds one district's plan, actual and achievement as doubles, keyed by dstrct_code.
 */
package com.calnovik.operation.model;

public class ClsOperationSite {
    public String dstrct_code;
    public double plan;
    public double actual;
    /**
     * achievement is stored as given; nothing in this class computes it from plan and actual.
     */
    public double achievement;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public double getPlan() {
        return plan;
    }

    public double getActual() {
        return actual;
    }

    public double getAchievement() {
        return achievement;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setPlan(double plan) {
        this.plan = plan;
    }

    public void setActual(double actual) {
        this.actual = actual;
    }

    public void setAchievement(double achievement) {
        this.achievement = achievement;
    }
}
