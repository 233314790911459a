/*
 * Has the same columns as tbl_prm_workflow plus an int woclass, so each row ties a currentstatus,
 * action and nexstatus combination and a position to one woclass code. The accessors only read or
 * assign.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_workflow_woclass extends SugarRecord {
    public String pid;
    public int currentstatus;
    public int action;
    public int nexstatus;
    public String position;
    /**
     * Nothing here enforces uniqueness, so two rows with the same currentstatus, action, position
     * and woclass can coexist, and a query on them may return either.
     */
    public int woclass;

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
    public int getWoclass() {
        return woclass;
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
    public void setWoclass(int woclass) {
        this.woclass = woclass;
    }
}
