/*
 * Holds four String values in a plain data holder. They are kept as text, so any arithmetic on
 * them needs parsing first.
 */
package com.calnovik.general.model;

public class ClsKipoolTransUse {

    public String totals;

    public String breakdown;

    public String digunakan;

    public String nodriver;

    /**
     * The field is named totals, but the accessors are getTotal and setTotal. Bean-based tools
     * therefore see a property named total, while field-based serializers use totals.
     */
    public String getTotal() {
        return totals;
    }

    public String getBreakdown() {
        return breakdown;
    }

    public String getDigunakan() {
        return digunakan;
    }

    public String getNodriver() {
        return nodriver;
    }

    public void setTotal(String total) {
        this.totals = total;
    }

    public void setBreakdown(String breakdown) {
        this.breakdown = breakdown;
    }

    public void setDigunakan(String digunakan) {
        this.digunakan = digunakan;
    }

    public void setNodriver(String nodriver) {
        this.nodriver = nodriver;
    }
}
