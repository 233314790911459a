/*
 * Holds one person-position row as five strings (POSITION_ID, NRP, NAME, POS_TITLE, DSTRCT_CODE);
 * ClsResponseGlLoader uses it for its gl_fleet, gl_disposal and sh lists.
 */
package com.calnovik.general.jiep.mds_ocr.model;

public class ClsGlSh {
    /**
     * The field names are all upper case. Because their first two letters are capitals, java.beans
     * introspection keeps the property names unchanged, so getNRP maps to NRP, not nRP.
     */
    public String POSITION_ID;
    public String NRP;
    public String NAME;
    public String POS_TITLE;
    public String DSTRCT_CODE;

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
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

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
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
