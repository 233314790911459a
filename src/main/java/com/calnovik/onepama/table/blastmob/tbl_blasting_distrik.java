/*
 * Stores a single district text per Sugar ORM row, beside the id SugarRecord assigns.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

public class tbl_blasting_distrik extends SugarRecord {
    public String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
