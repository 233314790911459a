/*
 * Sugar ORM record of a field_name and field_value string pair plus a tanggal string, so the same
 * name can appear in several rows that differ by tanggal; nothing here keeps name and tanggal
 * unique together.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_loading_point_ob extends SugarRecord {
    public String field_name;
    public String field_value;
    public String tanggal;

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

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
