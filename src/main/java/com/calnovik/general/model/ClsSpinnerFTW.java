/*
 * Holds pid, kategori and tidur as Strings plus an int points value, with plain getters and
 * setters.
 */
package com.calnovik.general.model;

public class ClsSpinnerFTW {

    public String pid, kategori,tidur;
    public int points;

    public String getPid() {
        return pid;
    }

    /**
     * Parameter names id here and district in setKategori differ from the fields, yet setPid
     * stores into pid and setKategori into kategori.
     */
    public void setPid(String id) {
        this.pid = id;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String district) {
        this.kategori = district;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTidur() {
        return tidur;
    }

    public void setTidur(String tidur) {
        this.tidur = tidur;
    }

}
