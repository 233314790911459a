/*
 * Wraps a list of ClsCasData passed to the constructor; the setter replaces it, and the getter
 * returns the stored list itself, which may be null.
 */
package com.calnovik.onepama.indo.cas.model;

import java.util.List;

public class ClsCasSummary {
    public List<ClsCasData> daily;

    public ClsCasSummary(List<ClsCasData> daily) {
        this.daily = daily;
    }

    public List<ClsCasData> getDaily() {
        return this.daily;
    }

    public void setDaily(List<ClsCasData> daily) {
        this.daily = daily;
    }
}
