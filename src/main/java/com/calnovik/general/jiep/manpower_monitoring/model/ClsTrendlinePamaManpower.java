/*
 * Groups three static nested data types under an outer class with no members of its own. Return
 * carries a status flag, a remarks text, a list of SiteManpowerMTD rows and a list of
 * PamaManpowerMTD rows. Both row types hold int a and p values and double ach values in _eom and
 * _ytd pairs, plus a single inverse_eom and sort and pid keys. SiteManpowerMTD adds dstrct_code
 * and names its period field period, while PamaManpowerMTD names it periode.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.util.List;

public class ClsTrendlinePamaManpower {
    /**
     * Because it is static, Return is created without a ClsTrendlinePamaManpower instance. Its
     * getters hand back the stored list objects, so callers that edit those lists edit this
     * result.
     */
    public static class Return {
        public boolean status;
        public String remarks;
        public List<SiteManpowerMTD> site_manpower_mtd;
        public List<PamaManpowerMTD> pama_manpower_mtd;

        public List<PamaManpowerMTD> getPama_manpower_mtd() {
            return pama_manpower_mtd;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<SiteManpowerMTD> getSite_manpower_mtd() {
            return site_manpower_mtd;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Assigns the given list reference directly; passing null leaves the field null, and the
         * getter then returns null.
         */
        public void setPama_manpower_mtd(List<PamaManpowerMTD> pama_manpower_mtd) {
            this.pama_manpower_mtd = pama_manpower_mtd;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSite_manpower_mtd(List<SiteManpowerMTD> site_manpower_mtd) {
            this.site_manpower_mtd = site_manpower_mtd;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * a_eom, a_ytd, p_eom and p_ytd are ints, unlike the doubles in ClsTrendlinePamaEmco.PamaEmco,
     * so fractional values cannot be held, and each one defaults to 0 when unset.
     */
    public static class SiteManpowerMTD {
        public int a_eom;
        public int a_ytd;
        public double ach_eom;
        public double ach_ytd;
        public String dstrct_code;
        /**
         * Only an _eom inverse exists here, with no _ytd counterpart of the kind PamaEmco has.
         */
        public double inverse_eom;
        public int p_eom;
        public int p_ytd;
        /**
         * sort is stored only; nothing here orders site rows by it.
         */
        public int sort;
        /**
         * This field is spelled period while PamaManpowerMTD uses periode, so code that reads both
         * row types must call getPeriod on one and getPeriode on the other.
         */
        public String period;
        public String pid;

        public int getA_eom() {
            return a_eom;
        }

        public int getA_ytd() {
            return a_ytd;
        }

        public double getAch_eom() {
            return ach_eom;
        }

        public double getAch_ytd() {
            return ach_ytd;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public double getInverse_eom() {
            return inverse_eom;
        }

        public int getP_eom() {
            return p_eom;
        }

        public int getP_ytd() {
            return p_ytd;
        }

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public int getSort() {
            return sort;
        }
        /**
         * Each setter assigns its field with no range check, so a negative value such as -5 is
         * stored unchanged.
         */
        public void setA_eom(int a_eom) {
            this.a_eom = a_eom;
        }

        public void setA_ytd(int a_ytd) {
            this.a_ytd = a_ytd;
        }

        public void setAch_eom(double ach_eom) {
            this.ach_eom = ach_eom;
        }

        public void setAch_ytd(double ach_ytd) {
            this.ach_ytd = ach_ytd;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setInverse_eom(double inverse_eom) {
            this.inverse_eom = inverse_eom;
        }

        public void setP_eom(int p_eom) {
            this.p_eom = p_eom;
        }

        public void setP_ytd(int p_ytd) {
            this.p_ytd = p_ytd;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * Has the same numeric members as SiteManpowerMTD but no dstrct_code. ach_eom and ach_ytd are
     * kept independently of a_eom, p_eom, a_ytd and p_ytd, so setting p_ytd to 0 never causes a
     * division here.
     */
    public static class PamaManpowerMTD {
        public int a_eom;
        public int a_ytd;
        public double ach_eom;
        public double ach_ytd;
        public double inverse_eom;
        public int p_eom;
        public int p_ytd;
        public String periode;
        public String pid;
        public int sort;

        public int getA_eom() {
            return a_eom;
        }

        public int getA_ytd() {
            return a_ytd;
        }

        public double getAch_eom() {
            return ach_eom;
        }

        public double getAch_ytd() {
            return ach_ytd;
        }

        public double getInverse_eom() {
            return inverse_eom;
        }

        public int getP_eom() {
            return p_eom;
        }

        public int getP_ytd() {
            return p_ytd;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPid() {
            return pid;
        }

        public int getSort() {
            return sort;
        }

        /**
         * These setters also store values as given, so updating a_eom alone leaves ach_eom and
         * inverse_eom at their previous values.
         */
        public void setA_eom(int a_eom) {
            this.a_eom = a_eom;
        }

        public void setA_ytd(int a_ytd) {
            this.a_ytd = a_ytd;
        }

        public void setAch_eom(double ach_eom) {
            this.ach_eom = ach_eom;
        }

        public void setAch_ytd(double ach_ytd) {
            this.ach_ytd = ach_ytd;
        }

        public void setInverse_eom(double inverse_eom) {
            this.inverse_eom = inverse_eom;
        }

        public void setP_eom(int p_eom) {
            this.p_eom = p_eom;
        }

        public void setP_ytd(int p_ytd) {
            this.p_ytd = p_ytd;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
