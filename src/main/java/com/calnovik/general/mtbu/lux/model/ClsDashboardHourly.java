/*
 * Holds one row of hourly dashboard data as plain strings, with public fields and a matching
 * getter and setter for each. It carries no parsing or validation logic: values such as lux,
 * avg_lux, ach_total and ach_lux stay as text, and nulls pass through unchanged. It has the same
 * fields as ClsDashboardPerforma, plus jam.
 */
package com.calnovik.general.mtbu.lux.model;

public class ClsDashboardHourly {
    public String pid;
    public String tanggal;
    public String unit;
    public String activity;
    public String lux;
    public String jarak;
    public String no_tl;
    public String namajalan;
    public String posname;
    /**
     * This field is the one ClsDashboardPerforma lacks.
     */
    public String jam;
    public String avg_lux;
    public String updateat;
    public String ach_total;
    public String ach_lux;

    /**
     * Getters return the stored field as is, null included; because the fields are public, direct
     * access gives the same value.
     */
    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public String getActivity() {
        return activity;
    }

    public String getLux() {
        return lux;
    }

    public String getJarak() {
        return jarak;
    }

    public String getNo_tl() {
        return no_tl;
    }

    public String getNamajalan() {
        return namajalan;
    }

    public String getPosname() {
        return posname;
    }

    public String getJam() {
        return jam;
    }

    public String getAvg_lux() {
        return avg_lux;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getAch_total() {
        return ach_total;
    }

    public String getAch_lux() {
        return ach_lux;
    }

    /**
     * Setters store the argument unchanged; no trimming, format check or null check happens.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setLux(String lux) {
        this.lux = lux;
    }

    public void setJarak(String jarak) {
        this.jarak = jarak;
    }

    public void setNo_tl(String no_tl) {
        this.no_tl = no_tl;
    }

    public void setNamajalan(String namajalan) {
        this.namajalan = namajalan;
    }

    public void setPosname(String posname) {
        this.posname = posname;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setAvg_lux(String avg_lux) {
        this.avg_lux = avg_lux;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setAch_total(String ach_total) {
        this.ach_total = ach_total;
    }

    public void setAch_lux(String ach_lux) {
        this.ach_lux = ach_lux;
    }
}
