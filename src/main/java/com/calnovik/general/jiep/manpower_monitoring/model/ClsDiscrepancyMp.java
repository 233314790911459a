/*
 * Groups two response shapes, one for a dashboard and one for a detail view, and each pairs a
 * status flag and remarks with its data lists; the outer class holds no state of its own and
 * serves only as their enclosing type.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.util.List;

public class ClsDiscrepancyMp {
    /**
     * Non-static inner class, so an instance can only be created through a ClsDiscrepancyMp
     * instance, as in outer.new ClsGetDisManpowerDashboard().
     */
    public class ClsGetDisManpowerDashboard {
        public boolean status;
        public String remarks;
        public List<ClsMpTrendline> mp_trendline;
        /**
         * Shares the ClsMpTrendline element type with mp_trendline, so the same code can handle
         * both lists; both stay null until set.
         */
        public List<ClsMpTrendline> mp_stackedgol;

        public List<ClsMpTrendline> getMp_stackedgol() {
            return mp_stackedgol;
        }

        public List<ClsMpTrendline> getMp_trendline() {
            return mp_trendline;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * this object.
         */
        public void setMp_stackedgol(List<ClsMpTrendline> mp_stackedgol) {
            this.mp_stackedgol = mp_stackedgol;
        }

        public void setMp_trendline(List<ClsMpTrendline> mp_trendline) {
            this.mp_trendline = mp_trendline;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public class ClsGetDisManpowerDetail {
        public boolean status;
        public String remarks;
        public List<ClsMpEmco> mp_emco;
        public List<ClsMpTrendline> mp_stackedgol;
        /**
         * Unlike the other data fields this is a single object rather than a list, and it stays
         * null until set.
         */
        public ClsMpStackedgolTotal mp_stackedgol_total;

        public List<ClsMpEmco> getMp_emco() {
            return mp_emco;
        }

        public List<ClsMpTrendline> getMp_stackedgol() {
            return mp_stackedgol;
        }

        public ClsMpStackedgolTotal getMp_stackedgol_total() {
            return mp_stackedgol_total;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setMp_emco(List<ClsMpEmco> mp_emco) {
            this.mp_emco = mp_emco;
        }

        public void setMp_stackedgol(List<ClsMpTrendline> mp_stackedgol) {
            this.mp_stackedgol = mp_stackedgol;
        }

        public void setMp_stackedgol_total(ClsMpStackedgolTotal mp_stackedgol_total) {
            this.mp_stackedgol_total = mp_stackedgol_total;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
