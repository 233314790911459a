/*
 * Sugar ORM record that stores name and value text pairs in two columns, field_name and
 * field_value, each null until set. Nothing here stops the same field_name from being saved in
 * more than one row.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_periode extends SugarRecord {
    public String field_name,field_value;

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
