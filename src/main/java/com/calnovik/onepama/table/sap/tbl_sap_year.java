/*
 * Holds one Sugar ORM record with two String columns, TAHUN and TAHUN_DESC, kept as text with no
 * numeric parsing and read through plain accessors.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_year extends SugarRecord {

    public String TAHUN;

    public String TAHUN_DESC;

    public String getTAHUN() {
        return TAHUN;
    }

    public void setTAHUN(String TAHUN) {
        this.TAHUN = TAHUN;
    }

    public String getTAHUN_DESC() {
        return TAHUN_DESC;
    }

    public void setTAHUN_DESC(String TAHUN_DESC) {
        this.TAHUN_DESC = TAHUN_DESC;
    }
}
