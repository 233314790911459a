package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Badge counts of the ZALDARA main menu.
 */
public class ClsCountMenu {
    public boolean status;
    public String remarks;
    public List<Data> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * The count shown on one menu entry.
     */
    public static class Data {
        public int menu_id;
        public int count;

        public int getMenu_id() {
            return menu_id;
        }

        public int getCount() {
            return count;
        }
    }
}
