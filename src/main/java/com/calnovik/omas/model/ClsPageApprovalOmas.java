/*
 * Mutable pair of a String and an Integer, each a public field with a plain getter and setter.
 */
package com.calnovik.omas.model;

public class ClsPageApprovalOmas {
    /**
     * Starts as null, and unboxing it while unset throws NullPointerException.
     */
    public Integer jml;
    public String modul;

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
