/*
 * Carries a status flag, remarks and an err string, plus four lists: ClsAttSubmit records,
 * ClsDivisi entries, ClsDept entries and plain strings in listDistrik. Each field is public and
 * also has a getter and setter that read or write it directly, with no checks and no copying.
 * Callers may use either the fields or the accessors. ClsDivisi and ClsDept are non-static inner
 * classes, so each of their instances belongs to an enclosing ClsPresensiTracking object.
 */
package com.calnovik.attendance_recording.model;

import java.util.List;

public class ClsPresensiTracking {
    public String remarks;
    /**
     * Until something assigns them, status is false and every String and list is null.
     */
    public boolean status;
    public String err;
    public List<ClsAttSubmit> listAttendance;
    public List<ClsDivisi> listDivisi;
    public List<ClsDept> listDept;
    public List<String> listDistrik;


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public List<ClsAttSubmit> getListAttendance() {
        return listAttendance;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getListAttendance; the other list setters behave the same way.
     */
    public void setListAttendance(List<ClsAttSubmit> listAttendance) {
        this.listAttendance = listAttendance;
    }

    public List<ClsDivisi> getListDivisi() {
        return listDivisi;
    }

    public void setListDivisi(List<ClsDivisi> listDivisi) {
        this.listDivisi = listDivisi;
    }

    public List<ClsDept> getListDept() {
        return listDept;
    }

    public void setListDept(List<ClsDept> listDept) {
        this.listDept = listDept;
    }

    public List<String> getListDistrik() {
        return listDistrik;
    }

    public void setListDistrik(List<String> listDistrik) {
        this.listDistrik = listDistrik;
    }

    /**
     * Because this is an inner class, an instance is created as outer.new ClsDivisi() and needs an
     * existing ClsPresensiTracking; ClsDept follows the same rule.
     */
    public class ClsDivisi {
        public String DIV_CODE;
        public String DIV_DESC;
        public String DSTRCT_CODE;

        /**
         * Under JavaBeans naming, getDIV_CODE maps to the property DIV_CODE rather than dIV_CODE,
         * because a name whose first two letters are upper case keeps its case.
         */
        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public String getDIV_DESC() {
            return DIV_DESC;
        }

        public void setDIV_DESC(String DIV_DESC) {
            this.DIV_DESC = DIV_DESC;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }
    }

    public class ClsDept {
        public String DEPT_CODE;
        public String DEPT_DESC;
        public String DIV_CODE;
        public String DIV_DESC;
        public String DSTRCT_CODE;

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public String getDIV_DESC() {
            return DIV_DESC;
        }

        public void setDIV_DESC(String DIV_DESC) {
            this.DIV_DESC = DIV_DESC;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }
    }
}
