/*
 * Pairs two lists of ClsDashboardWO, one daily and one monthly, which the constructor sets
 * together or the setters set separately.
 */
package com.calnovik.general.model;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWO;

import java.util.List;

public class ClsDashboardWOSummary {
    public List<ClsDashboardWO> daily,monthly;

    /**
     * Stores the given list references without copying, so later changes to either list show
     * through this object; null is accepted for both.
     */
    public ClsDashboardWOSummary(List<ClsDashboardWO> daily, List<ClsDashboardWO> monthly) {
        this.daily = daily;
        this.monthly = monthly;
    }

    public List<ClsDashboardWO> getDaily() {
        return daily;
    }

    public List<ClsDashboardWO> getMonthly() {
        return monthly;
    }

    public void setDaily(List<ClsDashboardWO> daily) {
        this.daily = daily;
    }

    public void setMonthly(List<ClsDashboardWO> monthly) {
        this.monthly = monthly;
    }
}
