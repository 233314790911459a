/*
 * Wraps a list of rows on top of the inherited remarks and status; each row pairs plan, actual,
 * achievement and ol amounts with a coa, district code, period and week label.
 */
package com.calnovik.executive_report.model;

import java.util.List;

public class ClsAchEwgp extends BaseReturn {
    public List<AchEwgp> data;

    public List<ClsAchEwgp.AchEwgp> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing ClsAchEwgp; its getters
     * return the stored fields unchanged and compute nothing.
     */
    public class AchEwgp {
        public double achievement;
        public double actual;
        public String coa;
        public String dstrct_code;
        public double ol;
        public String periode;
        public double plan;
        public String weeks_by_eng;

        public double getAchievement() {
            return achievement;
        }

        public double getActual() {
            return actual;
        }

        public String getCoa() {
            return coa;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public double getOl() {
            return ol;
        }

        public String getPeriode() {
            return periode;
        }

        public double getPlan() {
            return plan;
        }

        public String getWeeks_by_eng() {
            return weeks_by_eng;
        }
    }
}
