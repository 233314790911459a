/*
 * Holds two int counts, finish and notfinish, with plain accessors. Both start at 0, and nothing
 * here keeps them consistent with each other.
 */
package com.calnovik.general.model;

public class ClsChartWO {
    public int finish;
    public int notfinish;

    public ClsChartWO() {
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getNotfinish() {
        return notfinish;
    }

    public void setNotfinish(int notfinish) {
        this.notfinish = notfinish;
    }
}
