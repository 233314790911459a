/*
 * Sugar ORM record pairing YEARS_CODE with YEARS_DESC. Both are held as Strings, so comparing two
 * of them compares text rather than numbers.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class TBL_R_YEARS extends SugarRecord {
    public String  YEARS_CODE,
                    YEARS_DESC;

    public String getYEARS_CODE() {
        return YEARS_CODE;
    }

    public String getYEARS_DESC() {
        return YEARS_DESC;
    }

    public void setYEARS_CODE(String YEARS_CODE) {
        this.YEARS_CODE = YEARS_CODE;
    }

    public void setYEARS_DESC(String YEARS_DESC) {
        this.YEARS_DESC = YEARS_DESC;
    }
}
