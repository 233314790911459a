package com.calnovik.general.jiep.tsmi.model;

/**
 * An employee picked as TSMI team member or GL inspector.
 */
public class ClsEmployee {
    public String NRP;
    public String NAME;

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
