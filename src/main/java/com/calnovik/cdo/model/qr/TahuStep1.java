/*
 * Holds a description string, a String NO_DEVIASI_TAHU and an int NO_PERILAKU as public fields
 * with plain accessors. SimpanQRThp1 keeps a list of these in DEVIASI_TAHU.
 */
package com.calnovik.cdo.model.qr;

public class TahuStep1 {
    public String DEVIASI_TAHU_DESC;
    public String NO_DEVIASI_TAHU;
    /**
     * An unset value reads 0, so a real 0 cannot be told apart from a missing value.
     */
    public int NO_PERILAKU;

    public TahuStep1(){}

    public String getDEVIASI_TAHU_DESC() {
        return DEVIASI_TAHU_DESC;
    }

    public String getNO_DEVIASI_TAHU() {
        return NO_DEVIASI_TAHU;
    }

    public int getNO_PERILAKU() {
        return NO_PERILAKU;
    }

    public void setDEVIASI_TAHU_DESC(String DEVIASI_TAHU_DESC) {
        this.DEVIASI_TAHU_DESC = DEVIASI_TAHU_DESC;
    }

    public void setNO_DEVIASI_TAHU(String NO_DEVIASI_TAHU) {
        this.NO_DEVIASI_TAHU = NO_DEVIASI_TAHU;
    }

    public void setNO_PERILAKU(int NO_PERILAKU) {
        this.NO_PERILAKU = NO_PERILAKU;
    }
}
