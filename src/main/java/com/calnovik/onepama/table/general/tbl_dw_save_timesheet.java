/*
 * Holds one Sugar ORM row made of identifying strings, three int fields and a set of stage fields.
 * Most stages come as a boolean flag with a matching _by string and a DateValue date: reclaimed,
 * approve_internal, _checked and approved. requested_by and requested_date have no flag of the
 * same name. Setters only assign fields, so nothing here keeps a flag in step with its _by and
 * date fields or fixes an order between stages; callers must set them together. created_date is a
 * String while updated_date and the stage dates use app.util.time.DateValue, so the two kinds of
 * date need different handling.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_save_timesheet extends SugarRecord {
    public String pid;
    public String id_dw;
    public String desk_pekerjaan;
    public String tanggal_dw;
    public String district;
    public String iup;
    public String si_number;
    public String si_jobdesk;
    public String created_date;
    public String created_by;
    public String updated_by;
    /**
     * Unlike created_date this is an app.util.time.DateValue; it stays null until setUpdated_date
     * runs.
     */
    public app.util.time.DateValue updated_date;
    public String approver_notes;
    public String checker_notes;
    /**
     * The three note strings are stored exactly as given and stay null until set.
     */
    public String reclaim_note;

    /**
     * Each _by string is independent of its flag and date; setting one leaves the others
     * unchanged.
     */
    public String reclaimed_by;

    public String approve_internal_by;

    public String checked_by;

    public String requested_by;

    public String approved_by;

    /**
     * iup_id, shift_dw and number_daywork are ints that read 0 when never set, the same as a real
     * 0.
     */
    public int iup_id;
    public int shift_dw;
    public int number_daywork;
    /**
     * Every flag here is a primitive boolean starting false, so a new record reads as not
     * submitted, not reclaimed and not approved until setters run.
     */
    public boolean submitted;
    public boolean request_reclaim;
    public boolean reclaimed;

    /**
     * Each DateValue stage date stays null until set, even if the matching flag is already true.
     */
    public app.util.time.DateValue reclaimed_date;

    public boolean approve_internal;

    public app.util.time.DateValue approve_internal_date;

    public boolean need_check;
    /**
     * Read and written through is_checked and set_checked, whose names keep the leading
     * underscore.
     */
    public boolean _checked;

    public app.util.time.DateValue checked_date;

    public app.util.time.DateValue requested_date;

    public boolean approved;

    public app.util.time.DateValue approved_date;

    /**
     * Sugar ORM needs this no-argument constructor to create instances when loading rows.
     */
    public tbl_dw_save_timesheet() {
    }

    public String getApprove_internal_by() {
        return approve_internal_by;
    }

    public app.util.time.DateValue getApprove_internal_date() {
        return approve_internal_date;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public app.util.time.DateValue getApproved_date() {
        return approved_date;
    }

    public String getApprover_notes() {
        return approver_notes;
    }

    public String getChecked_by() {
        return checked_by;
    }

    public app.util.time.DateValue getChecked_date() {
        return checked_date;
    }

    public String getChecker_notes() {
        return checker_notes;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDesk_pekerjaan() {
        return desk_pekerjaan;
    }

    public String getDistrict() {
        return district;
    }

    public String getId_dw() {
        return id_dw;
    }

    public String getIup() {
        return iup;
    }

    public int getIup_id() {
        return iup_id;
    }

    public int getNumber_daywork() {
        return number_daywork;
    }

    public String getPid() {
        return pid;
    }

    public String getReclaim_note() {
        return reclaim_note;
    }

    public String getReclaimed_by() {
        return reclaimed_by;
    }

    public app.util.time.DateValue getReclaimed_date() {
        return reclaimed_date;
    }

    public String getRequested_by() {
        return requested_by;
    }

    public app.util.time.DateValue getRequested_date() {
        return requested_date;
    }

    public int getShift_dw() {
        return shift_dw;
    }

    public String getSi_jobdesk() {
        return si_jobdesk;
    }

    public String getSi_number() {
        return si_number;
    }

    public String getTanggal_dw() {
        return tanggal_dw;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public app.util.time.DateValue getUpdated_date() {
        return updated_date;
    }

    public boolean isApprove_internal() {
        return approve_internal;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isNeed_check() {
        return need_check;
    }

    public boolean isReclaimed() {
        return reclaimed;
    }

    public boolean isRequest_reclaim() {
        return request_reclaim;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean is_checked() {
        return _checked;
    }

    public void setApprove_internal(boolean approve_internal) {
        this.approve_internal = approve_internal;
    }

    public void setApprove_internal_by(String approve_internal_by) {
        this.approve_internal_by = approve_internal_by;
    }

    public void setApprove_internal_date(app.util.time.DateValue approve_internal_date) {
        this.approve_internal_date = approve_internal_date;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public void setApproved_date(app.util.time.DateValue approved_date) {
        this.approved_date = approved_date;
    }

    public void setApprover_notes(String approver_notes) {
        this.approver_notes = approver_notes;
    }

    public void setChecked_by(String checked_by) {
        this.checked_by = checked_by;
    }

    public void setChecked_date(app.util.time.DateValue checked_date) {
        this.checked_date = checked_date;
    }

    public void setChecker_notes(String checker_notes) {
        this.checker_notes = checker_notes;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDesk_pekerjaan(String desk_pekerjaan) {
        this.desk_pekerjaan = desk_pekerjaan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setIup_id(int iup_id) {
        this.iup_id = iup_id;
    }

    public void setNeed_check(boolean need_check) {
        this.need_check = need_check;
    }

    public void setNumber_daywork(int number_daywork) {
        this.number_daywork = number_daywork;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReclaim_note(String reclaim_note) {
        this.reclaim_note = reclaim_note;
    }

    public void setReclaimed(boolean reclaimed) {
        this.reclaimed = reclaimed;
    }

    public void setReclaimed_by(String reclaimed_by) {
        this.reclaimed_by = reclaimed_by;
    }

    public void setReclaimed_date(app.util.time.DateValue reclaimed_date) {
        this.reclaimed_date = reclaimed_date;
    }

    public void setRequest_reclaim(boolean request_reclaim) {
        this.request_reclaim = request_reclaim;
    }

    public void setRequested_by(String requested_by) {
        this.requested_by = requested_by;
    }

    public void setRequested_date(app.util.time.DateValue requested_date) {
        this.requested_date = requested_date;
    }

    public void setShift_dw(int shift_dw) {
        this.shift_dw = shift_dw;
    }

    public void setSi_jobdesk(String si_jobdesk) {
        this.si_jobdesk = si_jobdesk;
    }

    public void setSi_number(String si_number) {
        this.si_number = si_number;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setTanggal_dw(String tanggal_dw) {
        this.tanggal_dw = tanggal_dw;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_date(app.util.time.DateValue updated_date) {
        this.updated_date = updated_date;
    }

    public void set_checked(boolean _checked) {
        this._checked = _checked;
    }
}
