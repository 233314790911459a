/*
 * Bundles three string values in public fields with matching accessors; no constructor is
 * declared, so all three start null.
 */
package com.calnovik.general.model;

public class ClsMapingPitSection {
    public String pit,section,pid;

    public String getPid() {
        return pid;
    }

    public String getPit() {
        return pit;
    }

    public String getSection() {
        return section;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
