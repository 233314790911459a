/*
 * Holds one record with two Strings, the float percen and two doubles, through public fields and
 * plain accessors. totalharga is stored, not computed, so it need not match pricegenuine and
 * percen.
 */
package com.calnovik.general.model;

public class ClsIdtrans {
    public String idtrans;
    public String nosn;
    /**
     * percen is a float while both prices are doubles, so mixing them in arithmetic widens percen
     * to double with its float rounding kept. All three default to 0 when unset.
     */
    public float percen;
    public double pricegenuine;
    public double totalharga;

    public ClsIdtrans() {
    }

    public String getIdtrans() {
        return idtrans;
    }

    public String getNosn() {
        return nosn;
    }

    public float getPercen() {
        return percen;
    }

    public double getPricegenuine() {
        return pricegenuine;
    }

    public double getTotalharga() {
        return totalharga;
    }

    public void setIdtrans(String idtrans) {
        this.idtrans = idtrans;
    }

    public void setNosn(String nosn) {
        this.nosn = nosn;
    }

    public void setPercen(float percen) {
        this.percen = percen;
    }

    public void setPricegenuine(double pricegenuine) {
        this.pricegenuine = pricegenuine;
    }

    public void setTotalharga(double totalharga) {
        this.totalharga = totalharga;
    }
}
