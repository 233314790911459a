package com.calnovik.monitor_daily_plan_high_risk.model;

/**
 * The filter of the start/stop summary list (SummaryStartStopFragment) and its download, set by
 * SummaryStartStopFilterActivity and kept in static fields for the life of the process: the site
 * (ALL: every site), the field sorted on with its direction, and the search text typed last.
 */
public class SummaryStartStopFilterState {
    public static String get_site = "ALL";
    public static String get_sort_by = "";
    public static String get_sort_direction = "ASC";
    public static String get_keyword = "";
}
