package com.calnovik.syvoro.model;

/**
 * One pack meal order: its date and shift, and per meal the area, the canteen and, for area LOC1,
 * the work location.
 */
public class tbl_t_syvoro {
    public String TGL_PEMESANAN_MEALS;
    public String KODE_SHIFT;
    public String AREA_BREAKFAST;
    public String NAMA_KANTIN_BREAKFAST;
    public String AREA_LUNCH;
    public String NAMA_KANTIN_LUNCH;
    public String WORK_LOCATION_LUNCH;
    public String AREA_DINNER;
    public String NAMA_KANTIN_DINNER;
    public String WORK_LOCATION_DINNER;
    public String AREA_SUPPER;
    public String NAMA_KANTIN_SUPPER;
    public String WORK_LOCATION_SUPPER;
}
