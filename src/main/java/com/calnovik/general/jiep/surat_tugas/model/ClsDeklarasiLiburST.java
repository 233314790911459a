/*
 * Pairs an int value with a remarks text, with plain accessors and no logic.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDeklarasiLiburST {
    /**
     * The field defaults to 0, so an instance that was never set cannot be told apart from one
     * explicitly set to 0.
     */
    public int value;
    public String remarks;

    public String getRemarks() {
        return remarks;
    }

    public int getValue() {
        return value;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
