/*
 * Stores one DUMP row through Sugar ORM, made up of DUMP_ID, DUMP_NAMA, DISTRIK and a DUMP_STATUS
 * flag. It is filled through the setters or through the four-argument constructor.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh_dumpingan extends SugarRecord {

    public String DUMP_ID,DUMP_NAMA, DISTRIK;
    /**
     * As a primitive boolean, DUMP_STATUS is false until it is set.
     */
    public boolean DUMP_STATUS;
    public tbl_pkh_dumpingan() {

    }

    public String getDISTRIK() {
        return DISTRIK;
    }

    public String getDUMP_ID() {
        return DUMP_ID;
    }

    public String getDUMP_NAMA() {
        return DUMP_NAMA;
    }

    public boolean isDUMP_STATUS() {
        return DUMP_STATUS;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setDUMP_ID(String DUMP_ID) {
        this.DUMP_ID = DUMP_ID;
    }

    public void setDUMP_NAMA(String DUMP_NAMA) {
        this.DUMP_NAMA = DUMP_NAMA;
    }

    public void setDUMP_STATUS(boolean DUMP_STATUS) {
        this.DUMP_STATUS = DUMP_STATUS;
    }

    /**
     * The arguments run DUMP_ID, DUMP_NAMA, DISTRIK, then DUMP_STATUS. The three strings share one
     * type, so a swapped order still compiles.
     */
    public tbl_pkh_dumpingan (String DUMP_ID,String DUMP_NAMA, String DISTRIK,boolean DUMP_STATUS){
        this.DUMP_ID=DUMP_ID;
        this.DUMP_NAMA=DUMP_NAMA;
        this.DISTRIK=DISTRIK;
        this.DUMP_STATUS=DUMP_STATUS;
    }

}
