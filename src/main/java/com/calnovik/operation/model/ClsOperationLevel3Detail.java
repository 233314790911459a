/*
 * Holds one detail row with the same fields as ClsOperation except dstrct_code. plan, actual and
 * value are strings, and achievement is a double. It is held in the detail list of
 * ClsOperationLevel3. The fields are public and also reachable through plain getters and setters.
 */
package com.calnovik.operation.model;

public class ClsOperationLevel3Detail {
    public String pid;
    public String actual;
    /**
     * achievement stays 0.0 if never set, while the string fields stay null.
     */
    public double achievement;
    public String plan;
    public String tipe;
    public String value;
    public String kategori;

    public String getPid() {
        return pid;
    }

    public String getActual() {
        return actual;
    }

    public double getAchievement() {
        return achievement;
    }

    public String getPlan() {
        return plan;
    }

    public String getTipe() {
        return tipe;
    }

    public String getValue() {
        return value;
    }

    public String getKategori() {
        return kategori;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public void setAchievement(double achievement) {
        this.achievement = achievement;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }
}
