/*
 * Holds one operation figure as returned by the ServiceOperation endpoints. It serves as each
 * entry of the ClsOperationLevel1 lists and as the header and detail entries of
 * ClsOperationLevel2. plan, actual and value are kept as strings, while achievement is a double.
 * The fields are public and are also exposed through plain getters and setters.
 */
package com.calnovik.operation.model;

public class ClsOperation {
    public String pid;
    public String actual;
    /**
     * achievement is the only numeric field here, and it stays 0.0 if never set.
     */
    public double achievement;
    public String plan;
    public String tipe;
    public String value;
    public String kategori;
    /**
     * This field has the same name as the dstrct_code query parameter of GetOperationLevel3.
     */
    public String dstrct_code;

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

    public String getDstrct_code() {
        return dstrct_code;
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

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }
}
