/*
 * Holds three String fields, two int counts and a boolean. The String getters return
 * ApiContainer.valueOrEmpty of their field, a different helper from the textOrNa used by the other
 * SAP models here. The int and boolean getters return their fields as stored.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsSAPGL {
    public String NRP;
    public String NAME;
    public String DSTRCT_CODE;
    public int JML_WO_ROAD;
    public int JML_WO_BEHAVIOUR;
    /**
     * CHECK starts false and both counts start at 0, so an object that has not been filled reads
     * as unchecked with zero counts.
     */
    public boolean CHECK;

    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNAME() {
        return ApiContainer.valueOrEmpty(NAME);
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getDSTRCT_CODE() {
        return ApiContainer.valueOrEmpty(DSTRCT_CODE);
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public int getJML_WO_ROAD() {
        return JML_WO_ROAD;
    }

    public void setJML_WO_ROAD(int JML_WO_ROAD) {
        this.JML_WO_ROAD = JML_WO_ROAD;
    }

    public int getJML_WO_BEHAVIOUR() {
        return JML_WO_BEHAVIOUR;
    }

    public void setJML_WO_BEHAVIOUR(int JML_WO_BEHAVIOUR) {
        this.JML_WO_BEHAVIOUR = JML_WO_BEHAVIOUR;
    }

    public boolean isCHECK() {
        return CHECK;
    }

    public void setCHECK(boolean CHECK) {
        this.CHECK = CHECK;
    }
}
