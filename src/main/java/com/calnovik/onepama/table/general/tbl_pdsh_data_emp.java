/*
 * Sugar ORM record holding DEPT_CODE, DSTRCT_CODE, NAME, NRP and three position texts, plus three
 * int flags. Each field is wrapped by a plain getter and setter. None of the accessors validates,
 * converts or links one field to another.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pdsh_data_emp extends SugarRecord {
    public String DEPT_CODE;
    public String DSTRCT_CODE;
    public String NAME;
    /**
     * NRP is plain text with no uniqueness declared, so saving two records with the same NRP
     * stores two rows.
     */
    public String NRP;
    /**
     * POSITION, POSITION_ID and POS_TITLE are three separate strings; setting one never updates
     * the others.
     */
    public String POSITION;
    public String POSITION_ID;
    /**
     * is_edit_sl, is_edit_ojc and is_edit_cnm are independent ints that read 0 until set. Nothing
     * here limits them to 0 and 1 or ties one to another.
     */
    public int is_edit_sl,is_edit_ojc,is_edit_cnm;
    public String POS_TITLE;

    public int getIs_edit_sl() {
        return is_edit_sl;
    }

    public void setIs_edit_sl(int is_edit_sl) {
        this.is_edit_sl = is_edit_sl;
    }

    public int getIs_edit_ojc() {
        return is_edit_ojc;
    }

    public void setIs_edit_ojc(int is_edit_ojc) {
        this.is_edit_ojc = is_edit_ojc;
    }

    public int getIs_edit_cnm() {
        return is_edit_cnm;
    }

    public void setIs_edit_cnm(int is_edit_cnm) {
        this.is_edit_cnm = is_edit_cnm;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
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

    public String getPOSITION() {
        return POSITION;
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

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public void setPOSITION_ID(String POSITION_ID) {
        this.POSITION_ID = POSITION_ID;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }
}
