/*
 * Holds a pair of Strings, field_name and field_value, with plain accessors; both are null until
 * set and nothing ties one to the other.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.model;

public class ClsHubungan {
    public String field_name;
    public String field_value;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }
}
