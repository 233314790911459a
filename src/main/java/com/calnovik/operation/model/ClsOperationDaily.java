/*
 * Holds one day's plan, actual and achievement as doubles, keyed by the day number in tanggal.
 * Unlike ClsOperation, plan and actual are numeric here.
 */
package com.calnovik.operation.model;

public class ClsOperationDaily {
    /**
     * tanggal is an int and stays 0 if never set.
     */
    public int tanggal;
    public double plan;
    public double actual;
    public double achievement;

    public int getTanggal() {
        return tanggal;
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

    public void setTanggal(int tanggal) {
        this.tanggal = tanggal;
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
