/*
 * Maps one row of a Sugar ORM table with the two text columns DSTRCT_CODE and DSTRCT_NAME,
 * accessed through pass-through getters and setters.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_district extends SugarRecord {
    public String DSTRCT_CODE;
    public String DSTRCT_NAME;

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getDSTRCT_NAME() {
        return DSTRCT_NAME;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setDSTRCT_NAME(String DSTRCT_NAME) {
        this.DSTRCT_NAME = DSTRCT_NAME;
    }
}
