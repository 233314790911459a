/*
 * Keeps the planning filter choices in static fields, so every screen in the process reads and
 * writes one shared copy; site and status each pair a text value with a spinner position, starting
 * at ALL and 0.
 */
package com.calnovik.plan_high_risk.model;

import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PlanningFilterState {
    public static boolean isFilter = false;
    public static String get_site = "ALL";
    public static int get_site_spiner_position = 0;
    /**
     * Both date fields are computed once, when the class is first initialized, with the dd/MM/yyyy
     * pattern, and keep that text until some code assigns them again.
     */
    public static String get_tanggal_dari = ViewUtils.formatCurrentDate(new SimpleDateFormat("dd/MM/yyyy"));
    public static String get_tanggal_sampai = ViewUtils.formatCurrentDate(new SimpleDateFormat("dd/MM/yyyy"));
    public static String get_status = "ALL";
    public static int get_status_spiner_position = 0;
    public static String get_sort_by = "";
    public static String get_sort_direction = "ASC";
    public static String get_keyword = "";
    public static List<String> list_site = new ArrayList<String>();
}
