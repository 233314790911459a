/*
 * Holds a pid together with an rfu date and an rfu time, kept as two separate strings, each with a
 * getter and a setter.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsCloseBd {
    public String pid;
    /**
     * Nothing here checks the format of the date or the time; the caller sets both as plain text.
     */
    public String rfu_date;
    public String rfu_time;

    public String getPid() {
        return pid;
    }

    public String getRfu_date() {
        return rfu_date;
    }

    public String getRfu_time() {
        return rfu_time;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRfu_date(String rfu_date) {
        this.rfu_date = rfu_date;
    }

    public void setRfu_time(String rfu_time) {
        this.rfu_time = rfu_time;
    }
}
