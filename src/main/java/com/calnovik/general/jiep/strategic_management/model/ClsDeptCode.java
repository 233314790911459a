/*
 * Describes one department record as plain fields with matching getters and setters, plus a nested
 * GetData envelope that carries a list of such records with a status flag and remarks text. Unlike
 * ClsDataEmp it is not Serializable, so it cannot go into an Intent as a Serializable extra.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.util.List;

public class ClsDeptCode {
    public String DEPT_CODE;
    public String DEPT_DESC;
    public String DEPT_NAME;
    public String DEPT_STATUS;
    public String DIV_FUNC;
    public String DIV_FUNC_DESC;
    public String DSTRCT_CODE;
    /**
     * The three int fields default to 0 when a value is never set, so here 0 cannot be told apart
     * from a missing value.
     */
    public int IS_LEVEL_GL;
    public int IS_LEVEL_SECT;
    public int IS_USED;
    /**
     * PID is kept as a String, and nothing in this class parses or checks it.
     */
    public String PID;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public String getDEPT_STATUS() {
        return DEPT_STATUS;
    }

    public String getDIV_FUNC() {
        return DIV_FUNC;
    }

    public String getDIV_FUNC_DESC() {
        return DIV_FUNC_DESC;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public int getIS_LEVEL_GL() {
        return IS_LEVEL_GL;
    }

    public int getIS_LEVEL_SECT() {
        return IS_LEVEL_SECT;
    }

    public int getIS_USED() {
        return IS_USED;
    }

    public String getPID() {
        return PID;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }

    public void setDEPT_STATUS(String DEPT_STATUS) {
        this.DEPT_STATUS = DEPT_STATUS;
    }

    public void setDIV_FUNC(String DIV_FUNC) {
        this.DIV_FUNC = DIV_FUNC;
    }

    public void setDIV_FUNC_DESC(String DIV_FUNC_DESC) {
        this.DIV_FUNC_DESC = DIV_FUNC_DESC;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setIS_LEVEL_GL(int IS_LEVEL_GL) {
        this.IS_LEVEL_GL = IS_LEVEL_GL;
    }

    public void setIS_LEVEL_SECT(int IS_LEVEL_SECT) {
        this.IS_LEVEL_SECT = IS_LEVEL_SECT;
    }

    public void setIS_USED(int IS_USED) {
        this.IS_USED = IS_USED;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    /**
     * A response envelope with the same status and remarks pair that StrategicManagement checks on
     * its own response type; nothing here ties status to whether dept_code is filled.
     */
    public static class GetData {
        /**
         * Null until set; no empty-list default is provided, so readers must handle null.
         */
        public List<ClsDeptCode> dept_code;
        public String remarks;
        public boolean status;

        /**
         * Returns the list itself rather than a copy, so changes made through it show up in the
         * envelope.
         */
        public List<ClsDeptCode> getDept_code() {
            return dept_code;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setDept_code(List<ClsDeptCode> dept_code) {
            this.dept_code = dept_code;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
