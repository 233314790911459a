/*
 * Holds one row of five JML_WO_ integer counters together with DSTRCT_CODE, NAME, NRP and a CHECK
 * flag. The three String getters pass their fields through ApiContainer.textOrEmpty, while the
 * counters and CHECK are returned as stored; every setter writes its argument unchanged.
 */
package com.calnovik.sap.models;

import app.util.ApiContainer;

public class ClsSAPGL {

    /**
     * Defaults to false and is the only field whose accessor is isCHECK rather than a get method;
     * only setCHECK or direct assignment changes it.
     */
    public boolean CHECK;
    public String DSTRCT_CODE, NAME, NRP;
    /**
     * Primitive ints default to 0 and accept any value, negatives included, since the setters do
     * not check them.
     */
    public int JML_WO_BEHAVIOUR, JML_WO_HIGHRISK, JML_WO_INJURY, JML_WO_KMK, JML_WO_ROAD;

    public String getDSTRCT_CODE() {
        return ApiContainer.textOrEmpty(DSTRCT_CODE);
    }

    public int getJML_WO_BEHAVIOUR() {
        return JML_WO_BEHAVIOUR;
    }

    public int getJML_WO_HIGHRISK() {
        return JML_WO_HIGHRISK;
    }

    public int getJML_WO_INJURY() {
        return JML_WO_INJURY;
    }

    public int getJML_WO_KMK() {
        return JML_WO_KMK;
    }

    public int getJML_WO_ROAD() {
        return JML_WO_ROAD;
    }

    public String getNAME() {
        return ApiContainer.textOrEmpty(NAME);
    }

    public String getNRP() {
        return ApiContainer.textOrEmpty(NRP);
    }

    public boolean isCHECK() {
        return CHECK;
    }

    public void setCHECK(boolean CHECK) {
        this.CHECK = CHECK;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setJML_WO_BEHAVIOUR(int JML_WO_BEHAVIOUR) {
        this.JML_WO_BEHAVIOUR = JML_WO_BEHAVIOUR;
    }

    public void setJML_WO_HIGHRISK(int JML_WO_HIGHRISK) {
        this.JML_WO_HIGHRISK = JML_WO_HIGHRISK;
    }

    public void setJML_WO_INJURY(int JML_WO_INJURY) {
        this.JML_WO_INJURY = JML_WO_INJURY;
    }

    public void setJML_WO_KMK(int JML_WO_KMK) {
        this.JML_WO_KMK = JML_WO_KMK;
    }

    public void setJML_WO_ROAD(int JML_WO_ROAD) {
        this.JML_WO_ROAD = JML_WO_ROAD;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }
}
