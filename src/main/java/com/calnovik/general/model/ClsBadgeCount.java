/*
 * Holds two int counters with public fields and plain accessors; both start at 0, and the setters
 * accept any int, negative values included.
 */
package com.calnovik.general.model;

public class ClsBadgeCount {
    public int needActionCount;
    public int notifCount;

    public int getNeedActionCount() {
        return needActionCount;
    }

    public void setNeedActionCount(int needActionCount) {
        this.needActionCount = needActionCount;
    }

    public int getNotifCount() {
        return notifCount;
    }

    public void setNotifCount(int notifCount) {
        this.notifCount = notifCount;
    }
}
