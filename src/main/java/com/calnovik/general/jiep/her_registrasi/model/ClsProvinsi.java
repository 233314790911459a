/*
 * Holds one selectable code/description pair in TABLE_CODE and TABLE_DESC, both public Strings
 * with plain accessors; setting one never changes the other, and Serializable allows Java object
 * serialization.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/**
 * Ini untuk menentukan Provinsi yang dipilih Karyawan pada menu Registrasi HER
 */
public class ClsProvinsi implements Serializable {
    public String TABLE_CODE;
    public String TABLE_DESC;

    public String getTABLE_CODE() {
        return TABLE_CODE;
    }

    public String getTABLE_DESC() {
        return TABLE_DESC;
    }

    public void setTABLE_CODE(String TABLE_CODE) {
        this.TABLE_CODE = TABLE_CODE;
    }

    public void setTABLE_DESC(String TABLE_DESC) {
        this.TABLE_DESC = TABLE_DESC;
    }
}
