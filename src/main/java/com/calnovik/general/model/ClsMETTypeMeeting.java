/*
 * Holds one row of three String fields, pid, desctype and idtype, each with a plain getter and
 * setter.
 */
package com.calnovik.general.model;

public class ClsMETTypeMeeting {
    public String pid;

    /**
     * desctype and idtype are set independently, so nothing keeps them paired.
     */
    public String desctype;

    public String idtype;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDesctype() {
        return desctype;
    }

    public void setDesctype(String desctype) {
        this.desctype = desctype;
    }

    public String getIdtype() {
        return idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }
}
