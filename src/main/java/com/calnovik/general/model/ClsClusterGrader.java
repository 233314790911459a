/*
 * Holds six String fields as public members, each with a plain getter and setter. No method
 * transforms a value, so getters return exactly what was set, or null until then.
 */
package com.calnovik.general.model;

public class ClsClusterGrader {
    public String area;
    public String jalan;
    /**
     * Stored as text like the other fields; nothing here checks that it is unique or non-empty.
     */
    public String pid;
    public String keterangan;
    public String operator;
    public String unit;

    public ClsClusterGrader() {
    }


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getJalan() {
        return jalan;
    }

    public void setJalan(String jalan) {
        this.jalan = jalan;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
