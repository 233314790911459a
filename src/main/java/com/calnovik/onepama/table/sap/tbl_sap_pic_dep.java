/*
 * Holds one Sugar ORM record of three String columns read and written through plain accessors.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_pic_dep extends SugarRecord {

    public String DEPT_CODE;

    /**
     * DSTRCT_CODE also appears in tbl_sap_lokasi and tangrat_tbl_r_atasan; any matching across
     * these records is left to callers.
     */
    public String DSTRCT_CODE;

    public String DEPT_DESC;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }
}
