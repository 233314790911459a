/*
 * Plain data holder for an alasan record: nine public String fields, each also reachable through a
 * getter and setter that read or write that same field with no check or conversion. The inner
 * ClsAlasanR groups a list of these records with a boolean status and a remarks string. Nothing
 * here validates or copies values, and every field is null until set.
 */
package com.calnovik.plan_high_risk.model;

import java.util.List;

public class ClsAlasan {
    /**
     * pid_plan_hr and pid are separate keys; nothing in this class links them to each other or to
     * another record, so callers fill both.
     */
    public String pid_plan_hr;
    public String pid;
    public String alasan;
    public String keterangan;
    public String status;
    public String created_by;
    /**
     * Dates are raw Strings stored as given; nothing parses them or checks their format.
     */
    public String created_date;
    public String modified_date;
    public String modified_by;

    public String getPid_plan_hr() {
        return pid_plan_hr;
    }

    public void setPid_plan_hr(String pid_plan_hr) {
        this.pid_plan_hr = pid_plan_hr;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAlasan() {
        return alasan;
    }

    public void setAlasan(String alasan) {
        this.alasan = alasan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing ClsAlasan (outer.new
     * ClsAlasanR()). Its boolean status shadows the outer String status, so inside this class the
     * name means the boolean.
     */
    public class ClsAlasanR{
        public boolean status;
        public String remarks;
        public List<ClsAlasan> data;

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

        /**
         * Returns the stored list itself, so edits made through it show in this object; null until
         * setData is called.
         */
        public List<ClsAlasan> getData() {
            return data;
        }

        public void setData(List<ClsAlasan> data) {
            this.data = data;
        }
    }
}
