package com.calnovik.general.jiep.kpi_online.model;

/**
 * A mid-year KPI profile of the user: the position code and the site it is for.
 */
public class ClsMidYear {
    public String posisi_code;
    public String site;

    public String getPosisi_code() {
        return posisi_code;
    }

    public String getSite() {
        return site;
    }

    /**
     * A label of the KPI form (baseline, spare): the column's heading and whether the form shows it (is_show 1).
     */
    public static class ClsLabel {
        public String label;
        public int is_show;

        public String getLabel() {
            return label;
        }

        public int getIs_show() {
            return is_show;
        }
    }
}
