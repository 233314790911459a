/*
 * Body returned by getListMonthlyDaily, pairing a list of ClsIPODaily rows with one ClsIPOMonthly
 * summary; either is null when its key is absent from the JSON.
 */
package com.calnovik.rapor_operator.model;

import java.util.List;

public class ClsIPOMonthlyDaily {
    public List<ClsIPODaily> daily;
    public ClsIPOMonthly monthly;

    public List<ClsIPODaily> getDaily() {
        return daily;
    }

    public ClsIPOMonthly getMonthly() {
        return monthly;
    }

    public void setDaily(List<ClsIPODaily> daily) {
        this.daily = daily;
    }

    public void setMonthly(ClsIPOMonthly monthly) {
        this.monthly = monthly;
    }
}
