/*
 * Mutable holder of two double values, ach_period and ach_ytd, alongside four string fields; each
 * accessor reads or assigns its public field with no checks or conversion.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

public class ClsMpEmco {
    /**
     * The doubles start at 0.0 and the strings at null until set, so an ach value that was never
     * set cannot be told apart from a stored 0.0.
     */
    public double ach_period, ach_ytd;
    public String dstrct_code, group_desc, period, pid;

    public double getAch_period() {
        return ach_period;
    }

    public double getAch_ytd() {
        return ach_ytd;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public String getPeriod() {
        return period;
    }

    public String getPid() {
        return pid;
    }

    public void setAch_period(double ach_period) {
        this.ach_period = ach_period;
    }

    public void setAch_ytd(double ach_ytd) {
        this.ach_ytd = ach_ytd;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
