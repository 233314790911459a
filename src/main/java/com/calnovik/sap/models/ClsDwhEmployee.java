/*
 * Holds one employee record as eleven public String fields. Each field also has a getter and
 * setter that read or write it directly with no checks, so callers can use either path and see the
 * same value.
 */
package com.calnovik.sap.models;

public class ClsDwhEmployee {
    /**
     * Every field starts as null and stays null until set, with no default or trimming applied, so
     * callers must handle null for any field that was not filled.
     */
    public String DEPT_CODE, DEPT_DESC,DIV_CODE,DIV_DESC, DSTRCT_CODE;
    public String EMPLOYEE_ID, IS_WAJIB_FOTO, NAME, NRP, POSITION_ID, POS_TITLE;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getDIV_DESC() {
        return DIV_DESC;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getEMPLOYEE_ID() {
        return EMPLOYEE_ID;
    }

    /**
     * IS_WAJIB_FOTO is a String, not a boolean, so it returns the stored text unchanged and the
     * caller must do any comparison itself.
     */
    public String getIS_WAJIB_FOTO() {
        return IS_WAJIB_FOTO;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public String getPOSITION_ID() {
        return POSITION_ID;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public void setDIV_DESC(String DIV_DESC) {
        this.DIV_DESC = DIV_DESC;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setEMPLOYEE_ID(String EMPLOYEE_ID) {
        this.EMPLOYEE_ID = EMPLOYEE_ID;
    }

    public void setIS_WAJIB_FOTO(String IS_WAJIB_FOTO) {
        this.IS_WAJIB_FOTO = IS_WAJIB_FOTO;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPOSITION_ID(String POSITION_ID) {
        this.POSITION_ID = POSITION_ID;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }
}
