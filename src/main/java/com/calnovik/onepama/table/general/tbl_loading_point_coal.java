/*
 * Sugar ORM record of one field_name and field_value string pair, so each entry is its own row and
 * its value is stored only as text.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_loading_point_coal extends SugarRecord {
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
