/*
 * Holds a calculation result with day counts as ints and amounts as doubles; the setters store
 * values unchanged and no field is derived from another here.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDataKalkulasi {
    /**
     * Counts are ints, while the amount fields below are doubles.
     */
    public int s_hari_ulap;
    public int s_hari_upd;
    public double s_amount_ulap;
    public double s_amount_upd;
    public double s_ulap;
    public double s_upd;
    /**
     * Stored as given; it is not computed from s_ulap and s_upd in this class, so nothing keeps
     * them consistent.
     */
    public double s_total;

    public int getS_hari_ulap() {
        return s_hari_ulap;
    }

    public int getS_hari_upd() {
        return s_hari_upd;
    }

    public double getS_amount_ulap() {
        return s_amount_ulap;
    }

    public double getS_amount_upd() {
        return s_amount_upd;
    }

    public double getS_ulap() {
        return s_ulap;
    }

    public double getS_upd() {
        return s_upd;
    }

    public double getS_total() {
        return s_total;
    }

    public void setS_hari_ulap(int s_hari_ulap) {
        this.s_hari_ulap = s_hari_ulap;
    }

    public void setS_hari_upd(int s_hari_upd) {
        this.s_hari_upd = s_hari_upd;
    }

    public void setS_amount_ulap(double s_amount_ulap) {
        this.s_amount_ulap = s_amount_ulap;
    }

    public void setS_amount_upd(double s_amount_upd) {
        this.s_amount_upd = s_amount_upd;
    }

    public void setS_ulap(double s_ulap) {
        this.s_ulap = s_ulap;
    }

    public void setS_upd(double s_upd) {
        this.s_upd = s_upd;
    }

    public void setS_total(double s_total) {
        this.s_total = s_total;
    }

}
