/*
 * Pairs a module string with a count, as public fields plus accessors.
 */
package com.calnovik.general.mtbu.impage.model;

public class ClsPageApproval {
    public String modul;
    /**
     * This is a boxed Integer, so it is null until set, and unboxing it then throws
     * NullPointerException.
     */
    public Integer jml;

    public ClsPageApproval() {
    }

    public Integer getJml() {
        return jml;
    }

    public String getModul() {
        return modul;
    }

    public void setJml(Integer jml) {
        this.jml = jml;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }
}
