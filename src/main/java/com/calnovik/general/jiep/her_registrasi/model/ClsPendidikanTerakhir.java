/*
 * Holds one selectable entry as three public Strings, field_name, field_value and icon, with plain
 * accessors; unlike the other lookup classes its field names are lower case, and icon is stored as
 * text whose form the caller decides.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/**
 * Ini untuk menentukan Pendidikan Terakhir yang dipilih Karyawan pada menu Registrasi HER
 */
public class ClsPendidikanTerakhir implements Serializable {
    public String field_name, field_value, icon;

    public String getField_name() {
        return field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public String getIcon() {
        return icon;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
