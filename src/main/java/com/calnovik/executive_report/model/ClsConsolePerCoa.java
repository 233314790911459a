/*
 * Adds a list of rows to the inherited remarks and status; each row holds plan, actual, dev and
 * ytd amounts for one coa, district code, period and week label.
 */
package com.calnovik.executive_report.model;

import java.util.List;

public class ClsConsolePerCoa extends BaseReturn {
    public List<ConsolePerCoa> data;

    public List<ClsConsolePerCoa.ConsolePerCoa> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing ClsConsolePerCoa; dev
     * and ytd are stored values here and are not computed from plan and actual.
     */
    public class ConsolePerCoa {
        public double actual;
        public String coa;
        public double dev;
        public String dstrct_code;
        public String periode;
        public double plan;
        public String weeks_by_eng;
        public double ytd;

        public double getActual() {
            return actual;
        }

        public String getCoa() {
            return coa;
        }

        public double getDev() {
            return dev;
        }

        public String getDstrct_code() {
            return dstrct_code;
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

        public double getYtd() {
            return ytd;
        }
    }
}
