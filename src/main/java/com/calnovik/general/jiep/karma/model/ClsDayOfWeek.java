package com.calnovik.general.jiep.karma.model;

import java.util.List;

/**
 * The days the meal menu can be shown for, and whether today is a holiday.
 */
public class ClsDayOfWeek {
    public List<ClsDay> dayofweek;
    public boolean hariLibur;

    public List<ClsDay> getDayofweek() {
        return dayofweek;
    }

    public boolean isHariLibur() {
        return hariLibur;
    }
}
