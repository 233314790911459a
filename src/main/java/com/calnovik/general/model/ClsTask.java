/*
 * Holds one entry of five strings and one int as public fields with getters and setters and no
 * logic.
 */
package com.calnovik.general.model;

public class ClsTask {

    public String app_id;
    public String tasklist;
    public String tasklist_detail;
    /**
     * tasklist_count is a string, so any numeric use requires parsing by the caller.
     */
    public String tasklist_count;
    /**
     * A primitive int that defaults to 0. This class defines no meaning for any value, and 0 is
     * also what an unset object reads.
     */
    public int type;
    public String garsato_kode_klaim;

    public String getGarsato_kode_klaim() {
        return garsato_kode_klaim;
    }

    public void setGarsato_kode_klaim(String garsato_kode_klaim) {
        this.garsato_kode_klaim = garsato_kode_klaim;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getTasklist() {
        return tasklist;
    }

    public void setTasklist(String tasklist) {
        this.tasklist = tasklist;
    }

    public String getTasklist_detail() {
        return tasklist_detail;
    }

    public void setTasklist_detail(String tasklist_detail) {
        this.tasklist_detail = tasklist_detail;
    }

    public String getTasklist_count() {
        return tasklist_count;
    }

    public void setTasklist_count(String tasklist_count) {
        this.tasklist_count = tasklist_count;
    }
}
