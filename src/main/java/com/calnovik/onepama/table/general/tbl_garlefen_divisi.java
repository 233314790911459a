/*
 * Sugar ORM record of five string columns, read and written through plain accessors.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_garlefen_divisi extends SugarRecord {
    public String DIV_CODE;
    public String DIV_CODE_DESC;
    /**
     * This is its own column rather than being derived from DIV_CODE_DESC, so the two can differ
     * if a writer updates only one of them.
     */
    public String DIV_CODE_DESC_INITCAP;
    public String DIV_ALIAS;
    /**
     * Stored as a plain string; nothing here checks or loads what it refers to.
     */
    public String ICON;

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public String getDIV_CODE_DESC() {
        return DIV_CODE_DESC;
    }

    public void setDIV_CODE_DESC(String DIV_CODE_DESC) {
        this.DIV_CODE_DESC = DIV_CODE_DESC;
    }

    public String getDIV_CODE_DESC_INITCAP() {
        return DIV_CODE_DESC_INITCAP;
    }

    public void setDIV_CODE_DESC_INITCAP(String DIV_CODE_DESC_INITCAP) {
        this.DIV_CODE_DESC_INITCAP = DIV_CODE_DESC_INITCAP;
    }


    public String getDIV_ALIAS() {
        return DIV_ALIAS;
    }

    public void setDIV_ALIAS(String DIV_ALIAS) {
        this.DIV_ALIAS = DIV_ALIAS;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }
}
