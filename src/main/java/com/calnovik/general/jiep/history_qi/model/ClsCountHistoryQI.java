/*
 * Holds two int values, ss and qi, exposed as public fields and through unchecked getters and
 * setters.
 */
package com.calnovik.general.jiep.history_qi.model;

public class ClsCountHistoryQI {
    public int ss, qi;

    public int getQi() {
        return qi;
    }

    public void setQi(int qi) {
        this.qi = qi;
    }

    public int getSs() {
        return ss;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }
}
