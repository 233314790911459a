/*
 * Holds one entry of the get_list_barak response. KAPASITAS is a String, not a number, so a caller
 * that totals or compares it must parse it and handle text that is not numeric.
 */
package com.calnovik.optrack.model;

public class ClsSidameBarak {
    public String BARAK_NO;
    public String KAPASITAS;
    public String BARAK_TYPE;

    public String getBARAK_NO() {
        return BARAK_NO;
    }

    public String getKAPASITAS() {
        return KAPASITAS;
    }

    public String getBARAK_TYPE() {
        return BARAK_TYPE;
    }

    public void setBARAK_NO(String BARAK_NO) {
        this.BARAK_NO = BARAK_NO;
    }

    public void setKAPASITAS(String KAPASITAS) {
        this.KAPASITAS = KAPASITAS;
    }

    public void setBARAK_TYPE(String BARAK_TYPE) {
        this.BARAK_TYPE = BARAK_TYPE;
    }
}
