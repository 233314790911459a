/*
 * Plain data holders for a pump timesheet. The outer class is one detail row with delay, duration
 * and audit fields. Its inner classes hold a per-shift duration total, a record carrying hm_awal
 * and hm_akhir, and a Return envelope that bundles a list of detail rows with those records, a
 * status flag and remarks. Every field is public with a plain getter and setter, so nothing is
 * validated or converted, and numeric-looking values such as durations stay as text. The inner
 * classes are not static, so each instance is tied to an enclosing ClsTimesheetPompaDetail.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

/**
 * Fields are public and also reachable through accessors that add no logic, so a value can be read
 * or changed either way with the same effect.
 */
public class ClsTimesheetPompaDetail {
    public String cn_unit;
    public String created_at;
    public String created_by;
    public String delay_pompa;
    public String delay_pompa_kode;
    public String delay_rootcause;
    public String district;
    /**
     * The duration is split across this field and duration_minute as two independent strings, so
     * adding up rows means parsing both and combining them in the caller.
     */
    public String duration_hour;
    public String duration_minute;
    /**
     * start_at and end_at are free text with no format check and no check that the end follows the
     * start.
     */
    public String end_at;
    public String pid;
    public String shift;
    /**
     * shift_galrito has a setter but no getter, unlike every other field here; code that reads it
     * must use the public field directly.
     */
    public String shift_galrito;
    public String start_at;
    public String tanggal;
    public String updated_at;
    public String updated_by;

    public String getCn_unit() {
        return cn_unit;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getDelay_pompa() {
        return delay_pompa;
    }

    public String getDelay_pompa_kode() {
        return delay_pompa_kode;
    }

    public String getDelay_rootcause() {
        return delay_rootcause;
    }

    public String getDistrict() {
        return district;
    }

    public String getDuration_hour() {
        return duration_hour;
    }

    public String getDuration_minute() {
        return duration_minute;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDelay_pompa(String delay_pompa) {
        this.delay_pompa = delay_pompa;
    }

    public void setDelay_pompa_kode(String delay_pompa_kode) {
        this.delay_pompa_kode = delay_pompa_kode;
    }

    public void setDelay_rootcause(String delay_rootcause) {
        this.delay_rootcause = delay_rootcause;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDuration_hour(String duration_hour) {
        this.duration_hour = duration_hour;
    }

    public void setDuration_minute(String duration_minute) {
        this.duration_minute = duration_minute;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setShift_galrito(String shift_galrito) {
        this.shift_galrito = shift_galrito;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    /**
     * This is a non-static inner class, so creating one outside the outer class needs an existing
     * outer instance, as in outer.new ClsTimesheetPompaDetailTotal(). Each instance keeps a hidden
     * reference to that outer object.
     */
    public class ClsTimesheetPompaDetailTotal {
        public String cn_unit;
        public String district;
        public String shift;
        public String tanggal;
        /**
         * The totals are stored as strings like the per-row durations, so any arithmetic on them
         * must parse them first.
         */
        public String total_duration_hour;
        public String total_duration_minute;

        public String getCn_unit() {
            return cn_unit;
        }

        public String getDistrict() {
            return district;
        }

        public String getShift() {
            return shift;
        }

        public String getTanggal() {
            return tanggal;
        }

        public String getTotal_duration_hour() {
            return total_duration_hour;
        }

        public String getTotal_duration_minute() {
            return total_duration_minute;
        }

        public void setCn_unit(String cn_unit) {
            this.cn_unit = cn_unit;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public void setTotal_duration_hour(String total_duration_hour) {
            this.total_duration_hour = total_duration_hour;
        }

        public void setTotal_duration_minute(String total_duration_minute) {
            this.total_duration_minute = total_duration_minute;
        }
    }

    /**
     * The same inner-class rule applies here. The hm_awal and hm_akhir pair is kept as text, with
     * no check on how the two relate.
     */
    public class ClsTimesheetPompaSebelum {
        public String cn_unit;
        public String district;
        public String hm_akhir;
        public String hm_awal;
        public String pid;
        public String shift;
        public String tanggal;

        public String getCn_unit() {
            return cn_unit;
        }

        public String getDistrict() {
            return district;
        }

        public String getHm_akhir() {
            return hm_akhir;
        }

        public String getHm_awal() {
            return hm_awal;
        }

        public String getPid() {
            return pid;
        }

        public String getShift() {
            return shift;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setCn_unit(String cn_unit) {
            this.cn_unit = cn_unit;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setHm_akhir(String hm_akhir) {
            this.hm_akhir = hm_akhir;
        }

        public void setHm_awal(String hm_awal) {
            this.hm_awal = hm_awal;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }
    }

    /**
     * The response envelope combines the detail list with one ClsTimesheetPompa, one total and one
     * sebelum record. No constructor fills any of them, so each stays null until it is set.
     */
    public class Return{
        /**
         * getData returns this stored list itself rather than a copy, so changes made through the
         * returned list show up in this object.
         */
        public ArrayList<ClsTimesheetPompaDetail> data;
        public String remarks;
        /**
         * status is a boxed Boolean and can be null. Using it directly in an if condition unboxes
         * it and throws NullPointerException when unset, while Boolean.TRUE.equals(status) treats
         * null as false.
         */
        public Boolean status;
        public ClsTimesheetPompa timesheet_pompa;
        public ClsTimesheetPompaDetailTotal timesheet_pompa_detail_total;
        public ClsTimesheetPompaSebelum timesheet_pompa_sebelum;

        public ArrayList<ClsTimesheetPompaDetail> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public Boolean getStatus() {
            return status;
        }

        public ClsTimesheetPompa getTimesheet_pompa() {
            return timesheet_pompa;
        }

        public ClsTimesheetPompaDetailTotal getTimesheet_pompa_detail_total() {
            return timesheet_pompa_detail_total;
        }

        public ClsTimesheetPompaSebelum getTimesheet_pompa_sebelum() {
            return timesheet_pompa_sebelum;
        }

        public void setData(ArrayList<ClsTimesheetPompaDetail> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public void setTimesheet_pompa(ClsTimesheetPompa timesheet_pompa) {
            this.timesheet_pompa = timesheet_pompa;
        }

        public void setTimesheet_pompa_detail_total(ClsTimesheetPompaDetailTotal timesheet_pompa_detail_total) {
            this.timesheet_pompa_detail_total = timesheet_pompa_detail_total;
        }

        public void setTimesheet_pompa_sebelum(ClsTimesheetPompaSebelum timesheet_pompa_sebelum) {
            this.timesheet_pompa_sebelum = timesheet_pompa_sebelum;
        }
    }
}
