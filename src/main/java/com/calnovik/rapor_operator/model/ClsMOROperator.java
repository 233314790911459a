/*
 * Holds four String attributes in public fields with getters and setters; all start null, and
 * nothing validates or trims them.
 */
package com.calnovik.rapor_operator.model;

/**
 * No equals or hashCode is defined, so two instances with the same NRP stay distinct in a Set or
 * as Map keys.
 */
public class ClsMOROperator {
    public String NRP;
    public String NAME;
    public String DSTRCT_CODE;
    public String POS_TITLE;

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
