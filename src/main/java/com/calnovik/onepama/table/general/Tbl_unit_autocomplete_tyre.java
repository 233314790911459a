/*
 * Sugar ORM record that holds one unit_number String per row, with a plain getter and setter.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class Tbl_unit_autocomplete_tyre extends SugarRecord {
    public String unit_number;

    public String getUnit_number() {
        return unit_number;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
