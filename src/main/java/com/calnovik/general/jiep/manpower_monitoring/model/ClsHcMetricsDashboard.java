/*
 * Serves both as one dashboard row and as the response that collects such rows. A row holds plan,
 * actual and ach figures in ytd and eom pairs, labelled by site, group, header and periode.
 * Through its inner ClsDashboard it gathers rows into general, production and mp_productivity
 * lists, alongside chart points of type ClsHcMetricsChart, a status flag and remarks. Values go in
 * through setters or public fields and come out through getters; nothing is computed.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.util.List;

public class ClsHcMetricsDashboard {
    public String pid,site,group_desc,header,periode;
    /**
     * These are doubles, whereas ClsCompensationDetail uses float for similar plan, actual and ach
     * figures; ach is stored as given, not derived from p and a.
     */
    public double p_ytd, a_ytd, ach_ytd, p_eom, a_eom, ach_eom;

    public double getA_eom() {
        return a_eom;
    }

    public double getA_ytd() {
        return a_ytd;
    }

    public double getAch_eom() {
        return ach_eom;
    }

    public double getAch_ytd() {
        return ach_ytd;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public String getHeader() {
        return header;
    }

    public double getP_eom() {
        return p_eom;
    }

    public double getP_ytd() {
        return p_ytd;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public String getSite() {
        return site;
    }

    public void setA_eom(double a_eom) {
        this.a_eom = a_eom;
    }

    public void setA_ytd(double a_ytd) {
        this.a_ytd = a_ytd;
    }

    public void setAch_eom(double ach_eom) {
        this.ach_eom = ach_eom;
    }

    public void setAch_ytd(double ach_ytd) {
        this.ach_ytd = ach_ytd;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setP_eom(double p_eom) {
        this.p_eom = p_eom;
    }

    public void setP_ytd(double p_ytd) {
        this.p_ytd = p_ytd;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Non-static, so an instance is created through a ClsHcMetricsDashboard, as in row.new
     * ClsDashboard(), even though it holds lists of that same row type.
     */
    public class ClsDashboard {
        public boolean status;
        public String remarks;
        /**
         * general, production and mp_productivity all use the outer row type, so one row-handling
         * path can serve all three lists.
         */
        public List<ClsHcMetricsDashboard> general;
        public List<ClsHcMetricsDashboard> production;
        public List<ClsHcMetricsChart> chart;
        public List<ClsHcMetricsDashboard> mp_productivity;

        public List<ClsHcMetricsChart> getChart() {
            return chart;
        }

        public List<ClsHcMetricsDashboard> getGeneral() {
            return general;
        }

        public List<ClsHcMetricsDashboard> getMp_productivity() {
            return mp_productivity;
        }

        public List<ClsHcMetricsDashboard> getProduction() {
            return production;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Each list setter keeps the caller's reference rather than a copy, so edits made to that
         * list afterwards appear here too.
         */
        public void setChart(List<ClsHcMetricsChart> chart) {
            this.chart = chart;
        }

        public void setGeneral(List<ClsHcMetricsDashboard> general) {
            this.general = general;
        }

        public void setMp_productivity(List<ClsHcMetricsDashboard> mp_productivity) {
            this.mp_productivity = mp_productivity;
        }

        public void setProduction(List<ClsHcMetricsDashboard> production) {
            this.production = production;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
