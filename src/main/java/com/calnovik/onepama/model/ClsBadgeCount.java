/*
 * Holds two integer counters, one for items needing action and one for notifications, each read
 * and written through a plain getter and setter; both start at zero.
 */
package com.calnovik.onepama.model;

public class ClsBadgeCount {

    public int needActionCount;
    public int notifCount;

    public int getNeedActionCount() {
        return needActionCount;
    }

    public int getNotifCount() {
        return notifCount;
    }

    public void setNeedActionCount(int needActionCount) {
        this.needActionCount = needActionCount;
    }

    public void setNotifCount(int notifCount) {
        this.notifCount = notifCount;
    }
}
