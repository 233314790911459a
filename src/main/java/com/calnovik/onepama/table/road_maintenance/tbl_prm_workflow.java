/*
 * Stores one workflow row for Sugar ORM: a String pid, the int codes currentstatus, action and
 * nexstatus, and a String position. The class does no lookup and only records each combination as
 * given.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_workflow extends SugarRecord {
    public String pid;
    public int currentstatus;
    public int action;
    /**
     * The field is spelled nexstatus, and its accessors follow that spelling. Renaming it changes
     * the column it maps to.
     */
    public int nexstatus;
    public String position;

    public int getAction() {
        return action;
    }
    public int getCurrentstatus() {
        return currentstatus;
    }
    public int getNexstatus() {
        return nexstatus;
    }
    public String getPid() {
        return pid;
    }
    public String getPosition() {
        return position;
    }

    public void setAction(int action) {
        this.action = action;
    }
    public void setCurrentstatus(int currentstatus) {
        this.currentstatus = currentstatus;
    }
    public void setNexstatus(int nexstatus) {
        this.nexstatus = nexstatus;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setPosition(String position) {
        this.position = position;
    }
}
