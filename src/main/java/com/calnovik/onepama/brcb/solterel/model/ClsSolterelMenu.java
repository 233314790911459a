/*
 * Gson model for the getMenu response: one record with menu fields plus listMenu, a nested list of
 * the same type, so a response can hold a tree of menu entries.
 */
package com.calnovik.onepama.brcb.solterel.model;

import java.util.List;

public class ClsSolterelMenu {
    public String pid;
    public String desc_jenis;
    public String menu;
    public String district;
    /**
     * An int, so a missing key leaves it at 0.
     */
    public int row_now;
    /**
     * Held as a plain string; this class does not resolve it to anything.
     */
    public String target_activity;
    /**
     * Null when the JSON has no listMenu key, so callers must check before iterating.
     */
    public List<ClsSolterelMenu> listMenu;

    public String getDesc_jenis() {
        return desc_jenis;
    }

    public String getDistrict() {
        return district;
    }

    public List<ClsSolterelMenu> getListMenu() {
        return listMenu;
    }

    public String getMenu() {
        return menu;
    }

    public String getPid() {
        return pid;
    }

    public int getRow_now() {
        return row_now;
    }

    public String getTarget_activity() {
        return target_activity;
    }

    public void setDesc_jenis(String desc_jenis) {
        this.desc_jenis = desc_jenis;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setListMenu(List<ClsSolterelMenu> listMenu) {
        this.listMenu = listMenu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRow_now(int row_now) {
        this.row_now = row_now;
    }

    public void setTarget_activity(String target_activity) {
        this.target_activity = target_activity;
    }
}
