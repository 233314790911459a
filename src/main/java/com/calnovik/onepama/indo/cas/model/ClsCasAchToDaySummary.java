/*
 * Groups ClsCasAchToDay records into two lists and one single record, each set on its own; all
 * three are null until assigned.
 */
package com.calnovik.onepama.indo.cas.model;

import java.util.List;

public class ClsCasAchToDaySummary {
    public List<ClsCasAchToDay> list;
    public List<ClsCasAchToDay> daily;
    public ClsCasAchToDay pie;

    public List<ClsCasAchToDay> getDaily() {
        return this.daily;
    }

    public List<ClsCasAchToDay> getList() {
        return this.list;
    }

    /**
     * A single record rather than a list, so callers read its fields directly.
     */
    public ClsCasAchToDay getPie() {
        return this.pie;
    }

    public void setDaily(List<ClsCasAchToDay> daily) {
        this.daily = daily;
    }

    public void setList(List<ClsCasAchToDay> list) {
        this.list = list;
    }

    public void setPie(ClsCasAchToDay pie) {
        this.pie = pie;
    }
}
