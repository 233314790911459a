/*
 * Holds one selectable code/description pair in NATIONALITY2I and NATIONAL_DESC2I, public Strings
 * with plain accessors; the two fields are independent, so a caller must set both, and
 * Serializable allows Java object serialization.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/** Ini untuk menentukan Negara yang dipilih Karyawan pada menu Registrasi HER
 * */
public class ClsNationality implements Serializable {
    public String NATIONALITY2I;
    public String NATIONAL_DESC2I;

    public String getNATIONALITY2I() {
        return NATIONALITY2I;
    }

    public String getNATIONAL_DESC2I() {
        return NATIONAL_DESC2I;
    }

    public void setNATIONALITY2I(String NATIONALITY2I) {
        this.NATIONALITY2I = NATIONALITY2I;
    }

    public void setNATIONAL_DESC2I(String NATIONAL_DESC2I) {
        this.NATIONAL_DESC2I = NATIONAL_DESC2I;
    }
}
