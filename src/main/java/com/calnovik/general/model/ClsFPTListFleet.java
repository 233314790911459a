/*
 * Pairs a fleet string with a pid string, both public fields with plain getters and setters.
 */
package com.calnovik.general.model;

public class ClsFPTListFleet {
    public String fleet,pid;

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
