/*
 * Holds three strings, HINT, LANGKAH_DESC and LANGKAH_2_DESC, as public fields with plain
 * accessors. Each starts as null, and setting one leaves the others alone.
 */
package com.calnovik.cdo.model.registrasi;

public class LangkahDua {
    public String HINT;
    /**
     * LANGKAH_2_DESC and LANGKAH_DESC are separate fields, and nothing copies one into the other.
     */
    public String LANGKAH_2_DESC;
    public String LANGKAH_DESC;

    public LangkahDua(){}

    public String getHINT() {
        return HINT;
    }

    public String getLANGKAH_2_DESC() {
        return LANGKAH_2_DESC;
    }

    public String getLANGKAH_DESC() {
        return LANGKAH_DESC;
    }

    public void setHINT(String HINT) {
        this.HINT = HINT;
    }

    public void setLANGKAH_2_DESC(String LANGKAH_2_DESC) {
        this.LANGKAH_2_DESC = LANGKAH_2_DESC;
    }

    public void setLANGKAH_DESC(String LANGKAH_DESC) {
        this.LANGKAH_DESC = LANGKAH_DESC;
    }
}
