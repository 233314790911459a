package com.calnovik.general.jiep.karma.model;

/**
 * One meal of the daily canteen menu: the meal (waktu_makan, e.g. "Makan Siang") and its dishes.
 */
public class ClsMenuMakan {
    public String waktu_makan;
    public String menu;

    public String getWaktu_makan() {
        return waktu_makan;
    }

    public String getMenu() {
        return menu;
    }
}
