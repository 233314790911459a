/*
 * Wraps the list of ClsVhmsAchToDay rows given to its constructor; the list is stored by
 * reference, not copied, so changes through either reference are shared.
 */
package com.calnovik.onepama.indo.vhms.model;

import java.util.List;

public class ClsVhmsSummary {
    public List<ClsVhmsAchToDay> daily;

    public List<ClsVhmsAchToDay> getDaily() {
        return daily;
    }

    public void setDaily(List<ClsVhmsAchToDay> daily) {
        this.daily = daily;
    }

    public ClsVhmsSummary(List<ClsVhmsAchToDay> daily) {
        this.daily = daily;
    }
}
