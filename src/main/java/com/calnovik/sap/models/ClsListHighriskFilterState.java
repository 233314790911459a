/*
 * Keeps filter and sort settings as static fields, so every reader in the process sees and changes
 * the same values.
 */
package com.calnovik.sap.models;

import app.text.ViewUtils;

import java.text.SimpleDateFormat;

public class ClsListHighriskFilterState {

    /**
     * Status flag menyatakan bahwa parameter filter ini mempunyai nilai.
     */
    public static boolean isFilter = false;
    //Untuk parameter filter
    public static String get_site = "ALL";
    /**
     * Both date defaults are formatted once, when the class is initialized, so they keep that
     * day's date until reassigned.
     */
    public static String get_tanggal_dari = ViewUtils.formatCurrentDate(new SimpleDateFormat("dd/MM/yyyy"));
    public static String get_tanggal_sampai = ViewUtils.formatCurrentDate(new SimpleDateFormat("dd/MM/yyyy"));
    public static int get_status = 0;
    public static String get_sort_by = "";
    public static String get_sort_direction = "ASC";
    public static String get_keyword = "";

}
