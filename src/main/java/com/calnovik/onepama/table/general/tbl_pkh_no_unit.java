/*
 * Stores one row of UNIT_NO, UNIT_EGI, DISTRIK and a UNIT_STATUS flag through Sugar ORM. It is
 * filled through the setters or through the four-argument constructor.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh_no_unit extends SugarRecord {

    public String UNIT_NO,UNIT_EGI,DISTRIK;
    /**
     * As a primitive boolean, UNIT_STATUS is false until it is set.
     */
    public boolean UNIT_STATUS;

    public tbl_pkh_no_unit() {

    }

    public String getDISTRIK() {
        return DISTRIK;
    }

    public String getUNIT_EGI() {
        return UNIT_EGI;
    }

    public String getUNIT_NO() {
        return UNIT_NO;
    }

    public boolean isUNIT_STATUS() {
        return UNIT_STATUS;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setUNIT_EGI(String UNIT_EGI) {
        this.UNIT_EGI = UNIT_EGI;
    }

    public void setUNIT_NO(String UNIT_NO) {
        this.UNIT_NO = UNIT_NO;
    }

    public void setUNIT_STATUS(boolean UNIT_STATUS) {
        this.UNIT_STATUS = UNIT_STATUS;
    }

    /**
     * The parameter order matches the field declarations. The three strings share one type, so
     * mixed-up arguments are not caught when compiling.
     */
    public tbl_pkh_no_unit(String UNIT_NO,String UNIT_EGI,String DISTRIK,boolean UNIT_STATUS){
        this.UNIT_NO=UNIT_NO;
        this.UNIT_EGI=UNIT_EGI;
        this.DISTRIK=DISTRIK;
        this.UNIT_STATUS=UNIT_STATUS;
    }
}
