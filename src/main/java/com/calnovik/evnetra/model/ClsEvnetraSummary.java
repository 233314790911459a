/*
 * Response element of summary_plan_aktual holding two int counts, each left at 0 when its key is
 * absent.
 */
package com.calnovik.evnetra.model;

public class ClsEvnetraSummary {

    public int PLAN_;
    public int AKTUAL;

    public int getPLAN_() {
        return PLAN_;
    }

    public void setPLAN_(int PLAN_) {
        this.PLAN_ = PLAN_;
    }

    public int getAKTUAL() {
        return AKTUAL;
    }

    public void setAKTUAL(int AKTUAL) {
        this.AKTUAL = AKTUAL;
    }
}
