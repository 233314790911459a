/*
 * Holds one attendance entry for an employee, plus the inner ClsGarsatoAttendanceR reply that
 * carries a list of them. Dates and times stay as strings and the two minute counts as ints;
 * nothing here parses or computes them. The reply's getData and setData read and write the
 * list_attendance field, so the accessor names differ from the field name.
 */
package com.calnovik.general.jiep.garsato.model;

import java.util.List;

public class ClsGarsatoAttendance {

    public String pid;
    public String nrp;
    /**
     * ta_date and ta_date_new are two independent strings; the setters never derive one from the
     * other.
     */
    public String ta_date;
    public String trans_in;
    public String trans_out;
    public String ot;
    public String absence_code;
    public String ta_date_new;
    /**
     * The minute counts default to 0 when unset, so an entry with no value reads the same as one
     * with zero minutes late.
     */
    public int late_in_minutes;
    public int late_out_minutes;

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getTa_date() {
        return ta_date;
    }

    public String getTrans_in() {
        return trans_in;
    }

    public String getTrans_out() {
        return trans_out;
    }

    public String getOt() {
        return ot;
    }

    public String getAbsence_code() {
        return absence_code;
    }

    public String getTa_date_new() {
        return ta_date_new;
    }

    public int getLate_in_minutes() {
        return late_in_minutes;
    }

    public int getLate_out_minutes() {
        return late_out_minutes;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setTa_date(String ta_date) {
        this.ta_date = ta_date;
    }

    public void setTrans_in(String trans_in) {
        this.trans_in = trans_in;
    }

    public void setTrans_out(String trans_out) {
        this.trans_out = trans_out;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public void setAbsence_code(String absence_code) {
        this.absence_code = absence_code;
    }

    public void setTa_date_new(String ta_date_new) {
        this.ta_date_new = ta_date_new;
    }

    public void setLate_in_minutes(int late_in_minutes) {
        this.late_in_minutes = late_in_minutes;
    }

    public void setLate_out_minutes(int late_out_minutes) {
        this.late_out_minutes = late_out_minutes;
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing ClsGarsatoAttendance to
     * be created.
     */
    public class ClsGarsatoAttendanceR {
        public String remarks;
        public boolean status;
        /**
         * Same list type as ClsGarsatoDataClaim.list_attendance and
         * ClsGarsatoRejected.list_attendance.
         */
        public List<ClsGarsatoAttendance> list_attendance;

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public List<ClsGarsatoAttendance> getData() {
            return list_attendance;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setData(List<ClsGarsatoAttendance> list_attendance) {
            this.list_attendance = list_attendance;
        }
    }
}
