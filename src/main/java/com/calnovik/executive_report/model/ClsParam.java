/*
 * Holds three filter option lists, for district codes, periods and week labels, each entry wrapped
 * in a one-field inner class, alongside the inherited remarks and status.
 */
package com.calnovik.executive_report.model;

import java.util.List;

public class ClsParam extends BaseReturn {
    public List<ClsDistrik> distrik;
    public List<ClsPeriod> periode;
    public List<Clsweek> week;

    public List<ClsParam.ClsDistrik> getDistrik() {
        return distrik;
    }

    public List<ClsParam.ClsPeriod> getPeriode() {
        return periode;
    }

    public List<ClsParam.Clsweek> getWeek() {
        return week;
    }

    /**
     * Each of the three inner classes holds one string; being non-static, every instance is bound
     * to an enclosing ClsParam.
     */
    public class Clsweek {
        public String weeks_by_eng;

        public String getWeeks_by_eng() {
            return weeks_by_eng;
        }
    }

    public class ClsPeriod {
        public String periode;

        public String getPeriode() {
            return periode;
        }
    }

    public class ClsDistrik {
        public String dstrct_code;

        public String getDstrct_code() {
            return dstrct_code;
        }
    }
}
