/*
 * Sugar ORM record holding a single district text field besides the numeric id SugarRecord
 * supplies.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pdsh_district extends SugarRecord {
    public String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
