/*
 * Holds one row of five Strings (DEPT_CODE, DSTRCT_CODE, nrp, name, POS_TITLE), each public and
 * paired with a get/set pair whose name keeps the field's casing.
 */
package com.calnovik.tangrat.model;

public class ClsListAtasan {
    /**
     * The upper-case fields and their accessors share that spelling, so renaming a field means
     * renaming its pair to keep them matched.
     */
    public String DEPT_CODE;
    public String DSTRCT_CODE;
    public String nrp;
    public String name;
    public String POS_TITLE;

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

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }
}
