/*
 * Adds a list of rows to the inherited remarks and status; each row carries current and past ytd
 * and dev amounts for one coa, district, period and week label.
 */
package com.calnovik.executive_report.model;

import java.util.List;

public class ClsConsoleYtd extends BaseReturn {
    public List<ConsoleYtd> data;

    public List<ClsConsoleYtd.ConsoleYtd> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing ClsConsoleYtd; it names
     * the district field district, unlike the dstrct_code used by ClsAchEwgp and ClsConsolePerCoa
     * rows.
     */
    public class ConsoleYtd {
        public String coa;
        public double dev_now;
        public double dev_past;
        public String district;
        public String periode;
        public String weeks_by_eng;
        public double ytd_now;
        public double ytd_past;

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

        public String getPeriode() {
            return periode;
        }

        public String getWeeks_by_eng() {
            return weeks_by_eng;
        }

        public double getYtd_now() {
            return ytd_now;
        }

        public double getYtd_past() {
            return ytd_past;
        }
    }
}
