/*
 * Holds two independent description strings, LANGKAH_3_DESC and LANGKAH_DESC, reachable both as
 * public fields and through plain getters and setters that do no checking.
 */
package com.calnovik.cdo.model.registrasi;

public class LangkahTiga {
    public String LANGKAH_3_DESC;
    public String LANGKAH_DESC;

    public String getLANGKAH_3_DESC() {
        return LANGKAH_3_DESC;
    }

    public String getLANGKAH_DESC() {
        return LANGKAH_DESC;
    }

    public void setLANGKAH_3_DESC(String LANGKAH_3_DESC) {
        this.LANGKAH_3_DESC = LANGKAH_3_DESC;
    }

    public void setLANGKAH_DESC(String LANGKAH_DESC) {
        this.LANGKAH_DESC = LANGKAH_DESC;
    }
}
