/*
 * Sugar ORM record holding one name-value pair of strings, so each entry is a separate row and its
 * value carries no type beyond text.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_flor_line_pump extends SugarRecord {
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
