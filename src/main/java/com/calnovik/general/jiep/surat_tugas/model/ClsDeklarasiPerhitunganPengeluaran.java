/*
 * Holds a text label, three amount texts and a row number for one row, with plain accessors and no
 * calculation.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDeklarasiPerhitunganPengeluaran {
    /**
     * The three CURR values are Strings, so any number formatting or parsing happens outside this
     * class.
     */
    public String DETAIL,CURR1,CURR2,CURR3;
    /**
     * Defaults to 0 until set, and nothing here keeps row numbers unique.
     */
    public int ROW_NO;

    public String getCURR1() {
        return CURR1;
    }

    public String getCURR2() {
        return CURR2;
    }

    public String getCURR3() {
        return CURR3;
    }

    public String getDETAIL() {
        return DETAIL;
    }

    public int getROW_NO() {
        return ROW_NO;
    }

    public void setCURR1(String CURR1) {
        this.CURR1 = CURR1;
    }

    public void setCURR2(String CURR2) {
        this.CURR2 = CURR2;
    }

    public void setCURR3(String CURR3) {
        this.CURR3 = CURR3;
    }

    public void setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
    }

    public void setROW_NO(int ROW_NO) {
        this.ROW_NO = ROW_NO;
    }
}
