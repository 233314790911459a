/*
 * Holds one employee record as plain mutable fields, each readable directly or through a matching
 * getter and setter that only reads or assigns it. The nested ClsEmployeeSSR carries a list of
 * these records together with its own status flag and remarks text, so a whole set travels as one
 * object. ClsLoadData embeds a single ClsEmployeeSS as its data field.
 */
package com.calnovik.general.jiep.new_points.model;

import java.util.List;

public class ClsEmployeeSS {

    /**
     * Every field is public, so code may bypass the accessors, and no method here validates or
     * normalizes a value; unset strings stay null.
     */
    public String NRP, NAME, POSITION_CODE, POSITION_ID, POS_TITLE;
    public String Address_LotusNotes, DIV_CODE, DIV_FUNC_CODE, DEPT_CODE;
    public String DEPT_DESC, DSTRCT_CODE, EMAIL, remarks;
    /**
     * A primitive that defaults to false, so a record that was never filled in reads as status
     * false.
     */
    public boolean status;

    public String getAddress_LotusNotes() {
        return Address_LotusNotes;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getDIV_FUNC_CODE() {
        return DIV_FUNC_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public String getPOSITION_CODE() {
        return POSITION_CODE;
    }

    public String getPOSITION_ID() {
        return POSITION_ID;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * needs no this qualifier.
     */
    public void setAddress_LotusNotes(String address_LotusNotes) {
        Address_LotusNotes = address_LotusNotes;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public void setDIV_FUNC_CODE(String DIV_FUNC_CODE) {
        this.DIV_FUNC_CODE = DIV_FUNC_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPOSITION_CODE(String POSITION_CODE) {
        this.POSITION_CODE = POSITION_CODE;
    }

    public void setPOSITION_ID(String POSITION_ID) {
        this.POSITION_ID = POSITION_ID;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Not static, so creating it with new needs an enclosing ClsEmployeeSS instance; its remarks
     * and status are separate from the outer record's fields of the same names.
     */
    public class ClsEmployeeSSR{
        public List<ClsEmployeeSS> data;
        public String remarks;
        public boolean status;

        public List<ClsEmployeeSS> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsEmployeeSS> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
