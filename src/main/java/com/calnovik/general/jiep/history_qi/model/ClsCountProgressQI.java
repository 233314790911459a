/*
 * Holds two int values, qcc and ss, exposed as public fields and through unchecked getters and
 * setters.
 */
package com.calnovik.general.jiep.history_qi.model;

public class ClsCountProgressQI {
    public int qcc, ss;

    public int getQcc() {
        return qcc;
    }

    public void setQcc(int qcc) {
        this.qcc = qcc;
    }

    public int getSs() {
        return ss;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }
}
