/*
 * Holds one selectable code/description pair, INSTITUTE and INSTITUTE_DESC, as public Strings with
 * plain accessors; Serializable lets instances pass through Java object serialization.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/** Ini untuk menentukan Institut yang dipilih Karyawan pada menu Registrasi HER
 * */
public class ClsInstitute implements Serializable {
    public String INSTITUTE;
    public String INSTITUTE_DESC;

    public String getINSTITUTE() {
        return INSTITUTE;
    }

    public String getINSTITUTE_DESC() {
        return INSTITUTE_DESC;
    }

    public void setINSTITUTE(String INSTITUTE) {
        this.INSTITUTE = INSTITUTE;
    }

    public void setINSTITUTE_DESC(String INSTITUTE_DESC) {
        this.INSTITUTE_DESC = INSTITUTE_DESC;
    }
}
