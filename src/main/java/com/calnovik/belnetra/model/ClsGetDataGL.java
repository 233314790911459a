/*
 * Describes one row returned in the getDataGL list and held in ClsGetDataUmum.list_gl. Gson fills
 * the fields by exact key name.
 */
package com.calnovik.belnetra.model;

public class ClsGetDataGL {
    public String DEPT_CODE;
    public String DIV_CODE;
    public String DSTRCT_CODE;
    public String name;
    public String nrp;
    /**
     * POS_TITLE is read from an upper-case key, while ClsGetDataInstruktur and ClsGetDataSH read a
     * lower-case pos_title. The case must match the response.
     */
    public String POS_TITLE;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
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

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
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
