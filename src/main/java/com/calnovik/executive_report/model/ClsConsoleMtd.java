/*
 * Adds a list of rows to the inherited remarks and status; each row carries current and past mtd
 * and dev amounts for one coa, district, period and week label.
 */
package com.calnovik.executive_report.model;

import java.util.List;

public class ClsConsoleMtd extends BaseReturn {
    public List<ConsoleMTD> data;

    public List<ClsConsoleMtd.ConsoleMTD> getData() {
        return data;
    }

    /**
     * Being a non-static inner class, each instance is bound to an enclosing ClsConsoleMtd; no
     * field is derived from another, and the getters just return them.
     */
    public class ConsoleMTD {
        public String coa;
        public double dev_now;
        public double dev_past;
        public String district;
        public double mtd_now;
        public double mtd_past;
        public String periode;
        public String weeks_by_eng;

        public String getCoa() {
            return coa;
        }

        public double getDev_now() {
            return dev_now;
        }

        public double getDev_past() {
            return dev_past;
        }

        public String getDistrict() {
            return district;
        }

        public double getMtd_now() {
            return mtd_now;
        }

        public double getMtd_past() {
            return mtd_past;
        }

        public String getPeriode() {
            return periode;
        }

        public String getWeeks_by_eng() {
            return weeks_by_eng;
        }
    }
}
