package com.calnovik.tca.model;

/**
 * One pending pressure check on the device (one pid), as the local list shows it.
 */
public class ClsPressureHeader {
    public String pid;
    public String date_created;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }
}
