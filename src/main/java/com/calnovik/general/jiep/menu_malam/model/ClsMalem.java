package com.calnovik.general.jiep.menu_malam.model;

/**
 * One night-meal (overtime) entry: the employee, the overtime kind and its date.
 */
public class ClsMalem {
    public String NRP;
    public String NAME;
    public String DIV_CODE;
    public String JENIS_LEMBUR;
    public String DATE_LEMBUR;

    public String getNRP() {
        return NRP;
    }

    public String getNAME() {
        return NAME;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getJENIS_LEMBUR() {
        return JENIS_LEMBUR;
    }

    public String getDATE_LEMBUR() {
        return DATE_LEMBUR;
    }
}
