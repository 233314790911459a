/*
 * Stores one row of NRP, NAME, POS_TITLE and STATUS_AKSES, all held as text, through Sugar ORM.
 * There are no flags or numbers, and no constructor fills the fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh_pic_aktivitas extends SugarRecord {

    /**
     * NRP (TEXT, NULL)
     NAME (TEXT, NULL)
     POS_TITLE (TEXT, NULL)
     STATUS_AKSES (TEXT,NULL)
     */
    public String NRP,NAME,POS_TITLE,STATUS_AKSES;

    /**
     * This is the only constructor, and Sugar ORM uses it to build instances when it loads rows.
     */
    public tbl_pkh_pic_aktivitas() {

    }

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public String getSTATUS_AKSES() {
        return STATUS_AKSES;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }

    public void setSTATUS_AKSES(String STATUS_AKSES) {
        this.STATUS_AKSES = STATUS_AKSES;
    }
}
