/*
 * Carries one predictive row as text: equipno, pid and tgl, five _avg values (bl, col, eo, egt,
 * hyd) and five matching trend_ values. Each accessor maps one to one onto a public field and does
 * no conversion. Callers must therefore parse the averages or trends themselves.
 */
package com.calnovik.general.mtbu.amd.model;

public class ClsAmdPredictive {
    /**
     * All thirteen fields default to null. The avg and trend fields share suffixes, such as bl_avg
     * with trend_bl, but no code keeps a pair consistent.
     */
    public String equipno, pid, tgl, bl_avg, col_avg, eo_avg, egt_avg, hyd_avg, trend_bl, trend_col, trend_eo, trend_egt, trend_hyd;

    public String getEquipno() {
        return equipno;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    /**
     * Accessor names keep the field's underscore, so JavaBeans introspection derives the property
     * name bl_avg from getBl_avg, not blAvg.
     */
    public String getBl_avg() {
        return bl_avg;
    }

    public void setBl_avg(String bl_avg) {
        this.bl_avg = bl_avg;
    }

    public String getCol_avg() {
        return col_avg;
    }

    public void setCol_avg(String col_avg) {
        this.col_avg = col_avg;
    }

    public String getEo_avg() {
        return eo_avg;
    }

    public void setEo_avg(String eo_avg) {
        this.eo_avg = eo_avg;
    }

    public String getEgt_avg() {
        return egt_avg;
    }

    public void setEgt_avg(String egt_avg) {
        this.egt_avg = egt_avg;
    }

    public String getHyd_avg() {
        return hyd_avg;
    }

    public void setHyd_avg(String hyd_avg) {
        this.hyd_avg = hyd_avg;
    }

    public String getTrend_bl() {
        return trend_bl;
    }

    public void setTrend_bl(String trend_bl) {
        this.trend_bl = trend_bl;
    }

    public String getTrend_col() {
        return trend_col;
    }

    public void setTrend_col(String trend_col) {
        this.trend_col = trend_col;
    }

    public String getTrend_eo() {
        return trend_eo;
    }

    public void setTrend_eo(String trend_eo) {
        this.trend_eo = trend_eo;
    }

    public String getTrend_egt() {
        return trend_egt;
    }

    public void setTrend_egt(String trend_egt) {
        this.trend_egt = trend_egt;
    }

    public String getTrend_hyd() {
        return trend_hyd;
    }

    public void setTrend_hyd(String trend_hyd) {
        this.trend_hyd = trend_hyd;
    }
}
