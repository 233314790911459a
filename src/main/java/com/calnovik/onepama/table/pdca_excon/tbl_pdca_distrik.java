/*
 * Sugar ORM record that holds one text column, distrik, behind a getter and setter; the value is
 * null until set.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_distrik extends SugarRecord {
    public String distrik;

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
