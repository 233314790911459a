/*
 * Holds the object decoded from getDataOperator and the elements of ClsGetDataUmum.list_operator.
 * Its keys match ClsGetDataGL except that there is no DIV_CODE, so a DIV_CODE in an operator
 * response is dropped.
 */
package com.calnovik.belnetra.model;

public class ClsGetDataOperator {
    public String DEPT_CODE;
    public String DSTRCT_CODE;
    public String name;
    public String nrp;
    public String POS_TITLE;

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

    public String getPOS_TITLE() {
        return POS_TITLE;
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

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }
}
