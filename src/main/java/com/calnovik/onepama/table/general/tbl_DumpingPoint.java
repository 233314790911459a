/*
 * Holds one pair of strings, field_name and field_value, as a SugarRecord row; callers set both,
 * then persist through the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_DumpingPoint extends SugarRecord {
    public String field_name;
    public String field_value;

    public String getField_name() {
        return field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }
}
