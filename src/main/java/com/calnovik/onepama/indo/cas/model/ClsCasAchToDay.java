/*
 * Holds one row of per-EGI figures: a population count, download counts and achievement and gap
 * values for the fields named _today and _in7days, plus an update time. It is a mutable bean with
 * public fields, and each getter or setter reads or writes one field with no checks.
 * ClsCasAchToDaySummary groups these rows.
 */
package com.calnovik.onepama.indo.cas.model;

public class ClsCasAchToDay {
    public String pid;
    public String egi;
    /**
     * Counts and ratios are boxed, so they are null when never set, and unboxing a null into int
     * or float throws NullPointerException.
     */
    public Integer populasi;
    public Integer download_today;
    public Float gap_ach_today;
    public Float ach_today;
    public Integer download_in7days;
    public Float gap_ach_in7days;
    public Float ach_in7days;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    public String update_date;

    /**
     * Getters return the stored value as is, which may be null.
     */
    public Float getAch_in7days() {
        return this.ach_in7days;
    }

    public Float getAch_today() {
        return this.ach_today;
    }

    public Integer getDownload_in7days() {
        return this.download_in7days;
    }

    public Integer getDownload_today() {
        return this.download_today;
    }

    public String getEgi() {
        return this.egi;
    }

    public Float getGap_ach_in7days() {
        return this.gap_ach_in7days;
    }

    public Float getGap_ach_today() {
        return this.gap_ach_today;
    }

    public String getPid() {
        return this.pid;
    }

    public Integer getPopulasi() {
        return this.populasi;
    }

    public String getUpdate_date() {
        return this.update_date;
    }

    /**
     * Setters accept null, and nothing clamps or validates the values.
     */
    public void setAch_in7days(Float ach_in7days) {
        this.ach_in7days = ach_in7days;
    }

    public void setAch_today(Float ach_today) {
        this.ach_today = ach_today;
    }

    public void setDownload_in7days(Integer download_in7days) {
        this.download_in7days = download_in7days;
    }

    public void setDownload_today(Integer download_today) {
        this.download_today = download_today;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setGap_ach_in7days(Float gap_ach_in7days) {
        this.gap_ach_in7days = gap_ach_in7days;
    }

    public void setGap_ach_today(Float gap_ach_today) {
        this.gap_ach_today = gap_ach_today;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPopulasi(Integer populasi) {
        this.populasi = populasi;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
