package com.calnovik.belnetra.model;

/**
 * Row type returned by getEmpBelneTra. Upper-case and lower-case field names are mixed to match
 * the response keys, so keep their case.
 */
public class ClsGetDataEmploye {
    public String DEPT_CODE;
    public String DSTRCT_CODE;
    public String name;
    public String nrp;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
