/*
 * Holds a pid and a shift String and two Boolean flags, mapping and summary, with plain accessors.
 */
package com.calnovik.general.model;

public class ClsSpinnerShiftFatigueCheck {

    public String pid, shift;
    /**
     * Boxed Boolean lets a flag be null, its default, so unboxing an unset flag into boolean
     * throws NullPointerException; Boolean.TRUE.equals(flag) returns false for null instead of
     * throwing.
     */
    public Boolean mapping, summary;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public Boolean getMapping() {
        return mapping;
    }

    public void setMapping(Boolean mapping) {
        this.mapping = mapping;
    }

    public Boolean getSummary() {
        return summary;
    }

    public void setSummary(Boolean summary) {
        this.summary = summary;
    }
}
