/*
 * Holds one selectable code/description pair: MARITAL_STATUS carries the code and
 * MARITAL_STATUS_DESC the text, both public Strings with accessors that only read or assign;
 * setting one never changes the other, and Serializable allows Java object serialization.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/** Ini untuk menentukan Status Pernikahan yang dipilih Karyawan pada menu Registrasi HER
 * */
public class ClsMaritalStatus implements Serializable {
    public String MARITAL_STATUS;
    public String MARITAL_STATUS_DESC;

    public String getMARITAL_STATUS() {
        return MARITAL_STATUS;
    }

    public String getMARITAL_STATUS_DESC() {
        return MARITAL_STATUS_DESC;
    }

    public void setMARITAL_STATUS(String MARITAL_STATUS) {
        this.MARITAL_STATUS = MARITAL_STATUS;
    }

    public void setMARITAL_STATUS_DESC(String MARITAL_STATUS_DESC) {
        this.MARITAL_STATUS_DESC = MARITAL_STATUS_DESC;
    }
}
