/*
 * Groups three static nested data types under an outer class that has no members of its own.
 * Return carries a status flag, a remarks text and three lists: two of PamaEmco (pama_total_emco
 * and site_emco) and one of PamaEmcoAll (pama_emco). PamaEmco holds a, p, ach and inverse values
 * in paired _ytd and _eom forms, plus site, group_desc, header, pid and sort keys. PamaEmcoAll
 * holds a periode with four amounts. Every member is a public field with a plain getter and
 * setter.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.util.List;

public class ClsTrendlinePamaEmco {
    /**
     * Because it is static, Return can be created with new ClsTrendlinePamaEmco.Return() and holds
     * no reference to an outer instance.
     */
    public static class Return {
        public boolean status;
        public String remarks;
        /**
         * pama_total_emco and site_emco share the PamaEmco element type, so both lists use the
         * same row shape, and nothing here restricts which rows go into which list.
         */
        public List<PamaEmco> pama_total_emco;
        public List<PamaEmco> site_emco;
        public List<PamaEmcoAll> pama_emco;

        public List<PamaEmcoAll> getPama_emco() {
            return pama_emco;
        }

        public List<PamaEmco> getPama_total_emco() {
            return pama_total_emco;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<PamaEmco> getSite_emco() {
            return site_emco;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * The setter stores the caller's list reference itself, not a copy, so later changes to
         * that list show through the getter. The other list setters behave the same way.
         */
        public void setPama_emco(List<PamaEmcoAll> pama_emco) {
            this.pama_emco = pama_emco;
        }

        public void setPama_total_emco(List<PamaEmco> pama_total_emco) {
            this.pama_total_emco = pama_total_emco;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSite_emco(List<PamaEmco> site_emco) {
            this.site_emco = site_emco;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }


    /**
     * Each value is kept as given: ach_ytd and ach_eom are not computed here from a_ytd, p_ytd,
     * a_eom or p_eom, so a caller that changes one must set the others itself.
     */
    public static class PamaEmco {
        public String site;
        public String group_desc;
        public double ach_ytd;
        public double ach_eom;
        public double a_ytd;
        public double p_ytd;
        public String pid;
        public double inverse_ytd;
        public double a_eom;
        public double p_eom;
        /**
         * sort is only stored; neither this type nor Return orders its lists by it.
         */
        public int sort;
        public double inverse_eom;
        /**
         * This field is spelled periode, as in PamaEmcoAll but unlike period in
         * ClsTrendlinePamaManpower.SiteManpowerMTD, and the accessor names follow each field's
         * spelling.
         */
        public String periode;
        public String header;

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

        public double getInverse_eom() {
            return inverse_eom;
        }

        public double getInverse_ytd() {
            return inverse_ytd;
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

        public int getSort() {
            return sort;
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

        public void setInverse_eom(double inverse_eom) {
            this.inverse_eom = inverse_eom;
        }

        public void setInverse_ytd(double inverse_ytd) {
            this.inverse_ytd = inverse_ytd;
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

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * total_emco is held separately from salary, overtime and allowance, and nothing here sums
     * them; for example, salary 10, overtime 2 and allowance 3 do not set total_emco to 15 on
     * their own.
     */
    public static class PamaEmcoAll {
        public String periode;
        public double salary;
        public double overtime;
        public double allowance;
        public double total_emco;

        public double getAllowance() {
            return allowance;
        }

        public double getOvertime() {
            return overtime;
        }

        public String getPeriode() {
            return periode;
        }

        public double getSalary() {
            return salary;
        }

        public double getTotal_emco() {
            return total_emco;
        }

        public void setAllowance(double allowance) {
            this.allowance = allowance;
        }

        public void setOvertime(double overtime) {
            this.overtime = overtime;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setSalary(double salary) {
            this.salary = salary;
        }

        public void setTotal_emco(double total_emco) {
            this.total_emco = total_emco;
        }
    }
}
