/*
 * Holds one Sugar ORM row of an employee's name, NRP, district, department and position, plus
 * three integer permission-style flags. The fields are read and replaced through plain accessors
 * with no validation.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_sl_data_emp extends SugarRecord {

    /**
     * Upper-case field names become the column names of this table. Renaming a field therefore
     * changes which column it reads from and writes to.
     */
    public String NAME;
    public String NRP;
    public String DSTRCT_CODE;
    public String DEPT_CODE;
    public String POSITION_ID;
    public String POS_TITLE;
    /**
     * The three int flags are 0 on a new object until set. Each is independent, so setting
     * is_editable does not affect the other two.
     */
    public int is_editable;
    public int is_edit_gosh;
    public int is_edit_cnm;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public int getIs_edit_cnm() {
        return is_edit_cnm;
    }

    public int getIs_edit_gosh() {
        return is_edit_gosh;
    }

    /**
     * Returns the stored int as is. Nothing here interprets values beyond 0 or 1.
     */
    public int getIs_editable() {
        return is_editable;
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

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    /**
     * Accepts any int, and the value is saved only when save() runs.
     */
    public void setIs_edit_cnm(int is_edit_cnm) {
        this.is_edit_cnm = is_edit_cnm;
    }

    public void setIs_edit_gosh(int is_edit_gosh) {
        this.is_edit_gosh = is_edit_gosh;
    }

    public void setIs_editable(int is_editable) {
        this.is_editable = is_editable;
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
