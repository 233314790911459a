/*
 * Holds a status flag, remarks text and a list of per-item rows whose plan, actual and ach figures
 * come in eom and ytd pairs, each pair with its own color string; there are no setters, so values
 * reach it only through the public fields.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.util.List;

public class ClsCompensationDetail {
    public boolean status;
    public String remarks;
    public List<ClsDetail> detail;

    public List<ClsDetail> getDetail() {
        return detail;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Non-static, so each instance needs an enclosing ClsCompensationDetail and is built as
     * outer.new ClsDetail().
     */
    public class ClsDetail {
        public String pid, site, yr, mn, periode, item_name, color_eom, color_ytd,group_desc;
        /**
         * Kept as float, which holds about seven significant digits: 16777217 stored here reads
         * back as 16777216. The ach values are held as given, not computed from plan and actual.
         */
        public float plan_eom, actual_eom,ach_eom, plan_ytd, actual_ytd,ach_ytd;

        public float getAch_eom() {
            return ach_eom;
        }

        public float getAch_ytd() {
            return ach_ytd;
        }

        public float getActual_eom() {
            return actual_eom;
        }

        public float getActual_ytd() {
            return actual_ytd;
        }

        public String getColor_eom() {
            return color_eom;
        }

        public String getColor_ytd() {
            return color_ytd;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getMn() {
            return mn;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPid() {
            return pid;
        }

        public float getPlan_eom() {
            return plan_eom;
        }

        public float getPlan_ytd() {
            return plan_ytd;
        }

        public String getSite() {
            return site;
        }

        public String getYr() {
            return yr;
        }
    }
}
