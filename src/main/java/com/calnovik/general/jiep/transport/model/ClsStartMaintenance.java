/*
 * Holds a pid and a start_maintenance string, each with a getter and setter, so a caller can fill
 * both before passing the object on.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsStartMaintenance {
    public String start_maintenance;
    public String pid;

    public String getPid() {
        return pid;
    }

    public String getStart_maintenance() {
        return start_maintenance;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStart_maintenance(String start_maintenance) {
        this.start_maintenance = start_maintenance;
    }
}
