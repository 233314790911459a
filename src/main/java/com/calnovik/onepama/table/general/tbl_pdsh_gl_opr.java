/*
 * Keeps five text fields per record as a Sugar ORM entity, where each instance is one row and each
 * public field one column, and the getters and setters only read and write those fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * Every declared field is a String, which is itself Serializable. No serialVersionUID is declared,
 * so Java derives one from the class shape, and adding or removing a field changes it.
 */
public class tbl_pdsh_gl_opr extends SugarRecord implements Serializable {

    public String NRP;
    public String NAME;
    public String POSITION_PID;
    public String POSITION_DESC;
    public String DSTRCT_CODE;

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getPOSITION_DESC() {
        return POSITION_DESC;
    }

    public void setPOSITION_DESC(String POSITION_DESC) {
        this.POSITION_DESC = POSITION_DESC;
    }

    public String getPOSITION_PID() {
        return POSITION_PID;
    }

    public void setPOSITION_PID(String POSITION_PID) {
        this.POSITION_PID = POSITION_PID;
    }
}
