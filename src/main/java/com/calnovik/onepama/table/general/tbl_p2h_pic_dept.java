/*
 * Sugar ORM record holding DEPT_CODE, DEPT_CODE_DESC, PID and DSTRCT_CODE as plain strings.
 * DSTRCT_CODE is the same kind of text key held by tbl_p2h_lokasi, tbl_p2h_unit and
 * tbl_p2h_header. Filtering these rows by district therefore works only if callers write exactly
 * the same code in each table.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_p2h_pic_dept extends SugarRecord {
    public String DEPT_CODE;
    public String DEPT_CODE_DESC;
    public String PID;
    public String DSTRCT_CODE;

    public tbl_p2h_pic_dept() {
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_CODE_DESC() {
        return DEPT_CODE_DESC;
    }

    public String getPID() {
        return PID;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_CODE_DESC(String DEPT_CODE_DESC) {
        this.DEPT_CODE_DESC = DEPT_CODE_DESC;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }
}
