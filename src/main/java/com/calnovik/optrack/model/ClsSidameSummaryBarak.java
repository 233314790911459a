/*
 * Holds one per-BARAK total from get_sidak_report_barak. JUM is a boxed Float that is null when
 * the key is absent, so unboxing it may throw.
 */
package com.calnovik.optrack.model;

public class ClsSidameSummaryBarak {
    public String BARAK;
    public Float JUM;

    public String getBARAK() {
        return BARAK;
    }

    public Float getJUM() {
        return JUM;
    }

    public void setBARAK(String BARAK) {
        this.BARAK = BARAK;
    }

    public void setJUM(Float JUM) {
        this.JUM = JUM;
    }
}
