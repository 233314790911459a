/*
 * Holds one employee's department, district, name, NRP and position values as plain strings, each
 * reachable both as a public field and through a matching getter and setter; because it is
 * Serializable, an instance can travel in an Intent extra or a Bundle.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.io.Serializable;

// Java Bean class.
public class ClsDataEmp implements Serializable {
    /**
     * Every field starts null until set; the names are kept in upper case as they stand, and a
     * name-based mapper would use them as its keys.
     */
    public String DEPT_CODE;
    public String DEPT_DESC;
    public String DSTRCT_CODE;
    public String NAME;
    public String NRP;
    public String POSITION_ID;
    public String POS_TITLE;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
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
