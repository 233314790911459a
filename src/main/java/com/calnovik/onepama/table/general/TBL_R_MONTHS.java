/*
 * Sugar ORM record pairing MONTH_CODE with MONTS_DESC as String columns. The accessors read or
 * assign the fields without checks, and an unset field stays null.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class TBL_R_MONTHS extends SugarRecord {
    public String  MONTH_CODE,
                    MONTS_DESC;

    public String getMONTH_CODE() {
        return MONTH_CODE;
    }

    public String getMONTS_DESC() {
        return MONTS_DESC;
    }

    public void setMONTH_CODE(String MONTH_CODE) {
        this.MONTH_CODE = MONTH_CODE;
    }

    public void setMONTS_DESC(String MONTS_DESC) {
        this.MONTS_DESC = MONTS_DESC;
    }
}
