/*
 * Sugar ORM record of three string columns: NRP, NAME and POS_TITLE.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_gl_opr extends SugarRecord {
    public String NRP;
    public String NAME;
    public String POS_TITLE;

    /**
     * Empty constructor kept for Sugar, which creates instances through it when it loads rows.
     */
    public tbl_gl_opr(){}

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }
}
