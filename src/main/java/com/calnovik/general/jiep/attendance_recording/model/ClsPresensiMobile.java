/*
 * Gathers one response: trans_in_out, status and remarks, the employee record as ClsDataEmpPM, a
 * list of ClsCenterpointPM plus separate last-in and last-out points, a dialog flag and two show
 * flags, and history_position text. It also encloses three non-static inner types.
 * ClsPresensiTracking carries lists of district strings, ClsDivisi, ClsDept and
 * ClsSubmitAttendancePM entries, and ClsDept and ClsDivisi are those row types themselves. None of
 * them has logic beyond plain field access, so any rule linking status to remarks, or the show
 * flags to each other, rests with whoever fills them.
 */
package com.calnovik.general.jiep.attendance_recording.model;

import java.util.List;

public class ClsPresensiMobile {
    public String trans_in_out;
    public String remarks;
    public boolean status;
    public ClsDataEmpPM data_emp;
    /**
     * Holds the centre point list by reference. last_location_in and last_location_out are
     * separate objects and are not required to be members of this list.
     */
    public List<ClsCenterpointPM> centerpoint;
    public ClsCenterpointPM last_location_in;
    public ClsCenterpointPM last_location_out;
    /**
     * The three display flags are independent booleans that default to false; nothing forces
     * show_in and show_out to differ.
     */
    public boolean is_show_dialog;
    public boolean show_in;
    public boolean show_out;
    public String history_position;

    public String getTrans_in_out() {
        return trans_in_out;
    }

    public void setTrans_in_out(String trans_in_out) {
        this.trans_in_out = trans_in_out;
    }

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

    public ClsDataEmpPM getData_emp() {
        return data_emp;
    }

    public void setData_emp(ClsDataEmpPM data_emp) {
        this.data_emp = data_emp;
    }

    public List<ClsCenterpointPM> getCenterpoint() {
        return centerpoint;
    }

    public void setCenterpoint(List<ClsCenterpointPM> centerpoint) {
        this.centerpoint = centerpoint;
    }

    public ClsCenterpointPM getLast_location_in() {
        return last_location_in;
    }

    public void setLast_location_in(ClsCenterpointPM last_location_in) {
        this.last_location_in = last_location_in;
    }

    public ClsCenterpointPM getLast_location_out() {
        return last_location_out;
    }

    public void setLast_location_out(ClsCenterpointPM last_location_out) {
        this.last_location_out = last_location_out;
    }

    public boolean isIs_show_dialog() {
        return is_show_dialog;
    }

    public void setIs_show_dialog(boolean is_show_dialog) {
        this.is_show_dialog = is_show_dialog;
    }

    public boolean isShow_in() {
        return show_in;
    }

    public void setShow_in(boolean show_in) {
        this.show_in = show_in;
    }

    public boolean isShow_out() {
        return show_out;
    }

    public void setShow_out(boolean show_out) {
        this.show_out = show_out;
    }

    public String getHistory_position() {
        return history_position;
    }

    public void setHistory_position(String history_position) {
        this.history_position = history_position;
    }

    /**
     * Non-static, so it is created as presensi.new ClsPresensiTracking(). Its lists are unrelated
     * to the outer object's fields.
     */
    public class ClsPresensiTracking {
        public boolean status;
        public String remarks;
        public String err;
        /**
         * Districts are plain strings here, while divisions and departments carry their own
         * DSTRCT_CODE, so relating a division or department to a district means comparing strings.
         */
        public List<String> listDistrik;
        public List<ClsDivisi> listDivisi;
        public List<ClsDept> listDept;
        /**
         * Reuses the submit model, so each entry carries suhu_tubuh as a double, which is 0.0 when
         * absent.
         */
        public List<ClsSubmitAttendancePM> listAttendance;

        public String getErr() {
            return err;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<String> getListDistrik() {
            return listDistrik;
        }

        public void setListDistrik(List<String> listDistrik) {
            this.listDistrik = listDistrik;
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

        public List<ClsSubmitAttendancePM> getListAttendance() {
            return listAttendance;
        }

        public void setListAttendance(List<ClsSubmitAttendancePM> listAttendance) {
            this.listAttendance = listAttendance;
        }
    }

    /**
     * A ClsDept row repeats its division's DIV_CODE, DIV_DESC and DSTRCT_CODE, so a department
     * matches a ClsDivisi by comparing DIV_CODE and DSTRCT_CODE. Nothing here keeps the repeated
     * descriptions in step.
     */
    public class ClsDept {
        /**
         * The upper-case field names give accessors such as getDEPT_CODE and setDEPT_CODE, unlike
         * the lower-case names used elsewhere in this package.
         */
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

    /**
     * Also non-static, so it too must be built from a ClsPresensiMobile instance, even when it is
     * only used inside a ClsPresensiTracking list.
     */
    public class ClsDivisi {
        public String DIV_CODE;
        public String DIV_DESC;
        public String DSTRCT_CODE;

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
