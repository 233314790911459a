/*
 * Stores one row of three strings, icon, field_name and field_value, as a SugarRecord, with the
 * same name and value fields as tbl_DumpingPoint plus icon; getters and setters only read and
 * overwrite them.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_ThreeCi extends SugarRecord {
    public String icon;
    public String field_name;
    public String field_value;

    public String getIcon() {
        return icon;
    }

    public String getField_name() {
        return field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }
}
