/*
 * Plain data holder with five public String fields and a getter and a setter for each; the
 * accessors only read or write the field, with no checks.
 */
package com.calnovik.general.kpcs.galrania.model;

public class ClsGalraniaGL {
    /**
     * The upper-case field names are carried into the accessor names exactly, for example getNRP
     * and setDSTRCT_CODE.
     */
    public String NRP;
    public String NAME;
    public String DEPT_CODE;
    public String DSTRCT_CODE;
    public String POS_TITLE;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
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

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }
}
