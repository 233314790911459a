/*
 * Holds one Sugar ORM record with two String columns, BULAN and BULAN_DESC, read and written
 * through plain accessors with no parsing or range check.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_month extends SugarRecord {

    public String BULAN;

    public String BULAN_DESC;

    public String getBULAN() {
        return BULAN;
    }

    public void setBULAN(String BULAN) {
        this.BULAN = BULAN;
    }

    public String getBULAN_DESC() {
        return BULAN_DESC;
    }

    public void setBULAN_DESC(String BULAN_DESC) {
        this.BULAN_DESC = BULAN_DESC;
    }
}
