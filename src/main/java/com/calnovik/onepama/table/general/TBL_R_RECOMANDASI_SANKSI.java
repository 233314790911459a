/*
 * Sugar ORM record pairing REC_CODE with REC_DESC as String columns. The accessors assign and
 * return the fields unchecked, so a null or empty value is stored exactly as given.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class TBL_R_RECOMANDASI_SANKSI extends SugarRecord {
    public String  REC_CODE,
                    REC_DESC;

    public String getREC_CODE() {
        return REC_CODE;
    }

    public String getREC_DESC() {
        return REC_DESC;
    }

    public void setREC_CODE(String REC_CODE) {
        this.REC_CODE = REC_CODE;
    }

    public void setREC_DESC(String REC_DESC) {
        this.REC_DESC = REC_DESC;
    }
}
