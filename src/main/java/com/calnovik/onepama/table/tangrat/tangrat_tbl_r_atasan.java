/*
 * Holds one Sugar ORM record of five String fields, two named in lower case and three in upper
 * case, read and written through plain accessors.
 */
package com.calnovik.onepama.table.tangrat;

import com.orm.SugarRecord;

public class tangrat_tbl_r_atasan extends SugarRecord {
    /**
     * nrp is a String separate from SugarRecord's numeric id; the setters store any value,
     * including null, without checks.
     */
    public String nrp;

    public String name;

    public String DSTRCT_CODE;

    public String DEPT_CODE;

    public String POS_TITLE;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }
}
