/*
 * Holds four string values, fleet, pid, changeshift and disposal, as public fields with plain
 * accessors and no logic linking them.
 */
package com.calnovik.general.model;

public class ClsFDC {
    /**
     * All four start as null, and the setters accept any string, including an empty one.
     */
    public String fleet,pid,changeshift,disposal;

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

    public String getChangeshift() {
        return changeshift;
    }

    public void setChangeshift(String changeshift) {
        this.changeshift = changeshift;
    }

    public String getDisposal() {
        return disposal;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }
}
