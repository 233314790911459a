/*
 * Plain record of nine public String fields with matching getters and setters and no checks. Every
 * field stays null until set, and any text, empty or not, is stored as given. Each accessor only
 * reads or writes the field of the same name.
 */
package com.calnovik.omas.model;

public class ClsClusterGraderOmas {
    /**
     * This date-named value is kept as text, and nothing in this class parses or checks its
     * format.
     */
    public String tanggal;
    public String cluster;
    public String pit;
    public String jalan;
    public String unit;
    public String area;
    public String operator;
    public String pid;
    public String keterangan;

    public String getTanggal() {
        return tanggal;
    }

    public String getCluster() {
        return cluster;
    }

    public String getPit() {
        return pit;
    }

    public String getJalan() {
        return jalan;
    }

    public String getUnit() {
        return unit;
    }

    public String getArea() {
        return area;
    }

    public String getOperator() {
        return operator;
    }

    public String getPid() {
        return pid;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public void setJalan(String jalan) {
        this.jalan = jalan;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }
}
