/*
 * Maps to a Sugar ORM table of four String columns: name, NRP, position id and position title. The
 * fields are read and replaced through plain accessors with no checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * With no constructor declared, Sugar ORM uses the implicit default one. Adding a parameterized
 * constructor means a no-argument one must then be written by hand.
 */
public class tbl_sect_head extends SugarRecord {

    public String NAME;
    public String NRP;
    public String POSITION_ID;
    public String POS_TITLE;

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
