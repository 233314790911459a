/*
 * Combines one numbered item, NO_PERILAKU with PERILAKU_DESC, with three parallel groups, TAHU,
 * MAU and MAMPU, each having a description, a number and a list of step entries. All eleven
 * members are public fields with pass-through accessors; lists are stored by reference and start
 * null.
 */
package com.calnovik.cdo.model.qr;

import java.util.List;

public class Deviasi {

    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    public int NO_PERILAKU;
    public String PERILAKU_DESC;
    public String DEVIASI_TAHU_DESC;
    public String DEVIASI_MAU_DESC;
    public String DEVIASI_MAMPU_DESC;
    /**
     * These numbers are Strings, while MAMPU.NO_DEVIASI_MAMPU is an int, so converting between
     * them needs parsing.
     */
    public String NO_DEVIASI_TAHU;
    public String NO_DEVIASI_MAU;
    public String NO_DEVIASI_MAMPU;
    /**
     * Nothing ties this list to NO_DEVIASI_TAHU or DEVIASI_TAHU_DESC; the three are set separately
     * and may disagree.
     */
    public List<TahuStep1> DEVIASI_TAHU;
    public List<MauStep1> DEVIASI_MAU;
    public List<MampuStep1> DEVIASI_MAMPU;

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<MampuStep1> getDEVIASI_MAMPU() {
        return DEVIASI_MAMPU;
    }

    public String getDEVIASI_MAMPU_DESC() {
        return DEVIASI_MAMPU_DESC;
    }

    public List<MauStep1> getDEVIASI_MAU() {
        return DEVIASI_MAU;
    }

    public String getDEVIASI_MAU_DESC() {
        return DEVIASI_MAU_DESC;
    }

    public List<TahuStep1> getDEVIASI_TAHU() {
        return DEVIASI_TAHU;
    }

    public String getDEVIASI_TAHU_DESC() {
        return DEVIASI_TAHU_DESC;
    }

    public String getNO_DEVIASI_MAMPU() {
        return NO_DEVIASI_MAMPU;
    }

    public String getNO_DEVIASI_MAU() {
        return NO_DEVIASI_MAU;
    }

    public String getNO_DEVIASI_TAHU() {
        return NO_DEVIASI_TAHU;
    }

    public int getNO_PERILAKU() {
        return NO_PERILAKU;
    }

    public String getPERILAKU_DESC() {
        return PERILAKU_DESC;
    }

    /**
     * Stores the reference as given, so later changes to the passed list are seen here too.
     */
    public void setDEVIASI_MAMPU(List<MampuStep1> DEVIASI_MAMPU) {
        this.DEVIASI_MAMPU = DEVIASI_MAMPU;
    }

    public void setDEVIASI_MAMPU_DESC(String DEVIASI_MAMPU_DESC) {
        this.DEVIASI_MAMPU_DESC = DEVIASI_MAMPU_DESC;
    }

    public void setDEVIASI_MAU(List<MauStep1> DEVIASI_MAU) {
        this.DEVIASI_MAU = DEVIASI_MAU;
    }

    public void setDEVIASI_MAU_DESC(String DEVIASI_MAU_DESC) {
        this.DEVIASI_MAU_DESC = DEVIASI_MAU_DESC;
    }

    public void setDEVIASI_TAHU(List<TahuStep1> DEVIASI_TAHU) {
        this.DEVIASI_TAHU = DEVIASI_TAHU;
    }

    public void setDEVIASI_TAHU_DESC(String DEVIASI_TAHU_DESC) {
        this.DEVIASI_TAHU_DESC = DEVIASI_TAHU_DESC;
    }

    public void setNO_DEVIASI_MAMPU(String NO_DEVIASI_MAMPU) {
        this.NO_DEVIASI_MAMPU = NO_DEVIASI_MAMPU;
    }

    public void setNO_DEVIASI_MAU(String NO_DEVIASI_MAU) {
        this.NO_DEVIASI_MAU = NO_DEVIASI_MAU;
    }

    public void setNO_DEVIASI_TAHU(String NO_DEVIASI_TAHU) {
        this.NO_DEVIASI_TAHU = NO_DEVIASI_TAHU;
    }

    public void setNO_PERILAKU(int NO_PERILAKU) {
        this.NO_PERILAKU = NO_PERILAKU;
    }

    public void setPERILAKU_DESC(String PERILAKU_DESC) {
        this.PERILAKU_DESC = PERILAKU_DESC;
    }
}
