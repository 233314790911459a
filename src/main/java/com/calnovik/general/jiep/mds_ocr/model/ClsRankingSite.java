/*
 * One ranking row for a site: string descriptors (cluster, d_district, d_level, d_weekmonth, egi,
 * periode, unit, parameter), an int pid, two doubles, actual and achievement, and two label
 * strings. Accessors only read or assign fields, so nothing keeps label_actual in step with actual
 * or label_achievement with achievement; whoever fills the row sets both. ClsRankingSiteR carries
 * a list of rows with remarks and a status flag.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsRankingSite {
    public String cluster;
    public String d_district;
    public String d_level;
    public String d_weekmonth;
    public String egi;
    public String periode;
    public String unit;
    /**
     * An int, unlike the string pid of ClsRankingEgi and ClsRankingUnit; it reads 0 when unset.
     */
    public int pid;
    /**
     * Doubles default to 0.0, so an unset value cannot be told apart from a real zero; NaN or
     * infinity passes through untouched.
     */
    public double actual;
    public double achievement;
    /**
     * Null until set; calling setActual or setAchievement leaves these labels as they were.
     */
    public String label_actual;
    public String label_achievement;
    public String parameter;

    public String getCluster() {
        return cluster;
    }

    public String getD_district() {
        return d_district;
    }

    public String getD_level() {
        return d_level;
    }

    public String getD_weekmonth() {
        return d_weekmonth;
    }

    public String getEgi() {
        return egi;
    }

    public String getPeriode() {
        return periode;
    }

    public String getUnit() {
        return unit;
    }

    public int getPid() {
        return pid;
    }

    public double getActual() {
        return actual;
    }

    public void setActual(double actual) {
        this.actual = actual;
    }

    public double getAchievement() {
        return achievement;
    }

    public void setAchievement(double achievement) {
        this.achievement = achievement;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public void setD_district(String d_district) {
        this.d_district = d_district;
    }

    public void setD_level(String d_level) {
        this.d_level = d_level;
    }

    public void setD_weekmonth(String d_weekmonth) {
        this.d_weekmonth = d_weekmonth;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getLabel_actual() {
        return label_actual;
    }

    public String getLabel_achievement() {
        return label_achievement;
    }

    public void setLabel_actual(String label_actual) {
        this.label_actual = label_actual;
    }

    public void setLabel_achievement(String label_achievement) {
        this.label_achievement = label_achievement;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * Non-static inner class, so it can only be created from an existing ClsRankingSite and holds
     * a reference to it.
     */
    public class ClsRankingSiteR{
        public List<ClsRankingSite> data;
        public String remarks;
        public boolean status;

        public void setData(List<ClsRankingSite> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsRankingSite> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }
    }

}
