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
     * A label of the KPI form (baseline, spare).
     */
    public static class ClsLabel {
    }
}
