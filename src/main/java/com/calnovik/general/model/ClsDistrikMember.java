/*
 * Pairs two text values, dstrct_code and pid_event, each null until set and stored exactly as
 * passed to its setter.
 */
package com.calnovik.general.model;

public class ClsDistrikMember {
    public String dstrct_code,pid_event;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getPid_event() {
        return pid_event;
    }

    public void setPid_event(String pid_event) {
        this.pid_event = pid_event;
    }
}
