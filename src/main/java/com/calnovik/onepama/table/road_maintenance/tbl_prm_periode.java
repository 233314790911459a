/*
 * Sugar ORM record storing a name and value pair as two Strings, field_name and field_value, so
 * several named values can be kept as rows of one table.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_periode extends SugarRecord {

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
