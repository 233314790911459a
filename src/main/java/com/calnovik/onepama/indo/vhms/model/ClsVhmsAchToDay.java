/*
 * Holds one row of figures for an identifier: Float values for today and for seven days, each with
 * a gap value, Integer download counts for today and seven days, a population count, and an update
 * date kept as text. The fields are public, so the getters and setters are only a second way to
 * reach the same fields, with no checks, defaults or derived values.
 */
package com.calnovik.onepama.indo.vhms.model;

public class ClsVhmsAchToDay {
    /**
     * All three are plain strings; nothing here parses or validates the date format.
     */
    public String egi,update_date,pid;
    /**
     * Boxed types let a missing value stay null rather than become zero, so callers that unbox
     * them for arithmetic must handle null first.
     */
    public Float ach_today,ach_in7days,gap_ach_today,gap_ach_in7days;
    public Integer populasi,download_today,download_in7days;

    public Float getAch_in7days() {
        return ach_in7days;
    }

    public Float getAch_today() {
        return ach_today;
    }

    public Integer getDownload_in7days() {
        return download_in7days;
    }

    public Integer getDownload_today() {
        return download_today;
    }

    public String getEgi() {
        return egi;
    }

    public Float getGap_ach_in7days() {
        return gap_ach_in7days;
    }

    public Float getGap_ach_today() {
        return gap_ach_today;
    }

    public String getPid() {
        return pid;
    }

    public Integer getPopulasi() {
        return populasi;
    }

    public String getUpdate_date() {
        return update_date;
    }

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
