/*
 * Sugar ORM entity with a single string column, distrik, plus the row id SugarRecord supplies.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

public class phdDistrict extends SugarRecord {
    public String distrik;

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
