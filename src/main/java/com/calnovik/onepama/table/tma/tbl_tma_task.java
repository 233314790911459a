/*
 * Holds one task row as a Sugar ORM record, made of string columns plus seven int columns such as
 * taskstatus and urgency. Values go in through the setters or direct field writes, which store
 * them unchanged, and come out through the getters; string getters mostly apply
 * ApiContainer.nullToBlank and int getters return the field as is. Sugar ORM reads the fields
 * themselves by reflection when saving, so nullToBlank changes only what getter callers see, not
 * what is stored. No method keeps one field consistent with another; each accessor touches exactly
 * one field.
 */
package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;
import app.util.ApiContainer;

/**
 * Row bean for a task. Most string getters pass through ApiContainer.nullToBlank, but getSchedule_finish
 * and getTaskid return the raw field, so those two can return null while the others go through
 * nullToBlank.
 */
public class tbl_tma_task extends SugarRecord {
    /**
     * String key separate from the Long id that SugarRecord manages; nothing here copies one into
     * the other.
     */
    public String taskid;
    public String category;
    public String wonumber;
    public String notification;
    public String tyreid;
    public String title;
    public String remarkstypl;
    public String remarkstysh;
    public String remarkstygl;
    /**
     * loading_date and the other date-like fields are plain strings with no parsing or format
     * check, so sorting or comparing them depends on the text format that callers write.
     */
    public String loading_date;
    public String istoday;
    public String nobacklogromantis;
    public int issubmitted;
    public String issubmitteddesc;
    /**
     * Each person field (action_by, response_by, close_by, createdby, modifiedby, assignee) has
     * its own _desc or desc field, which is stored independently; changing one does not update the
     * other.
     */
    public String action_by;
    public String action_by_desc;
    public String date_action;
    public String action;
    /**
     * photounit and phototyre are stored as given; the ints issubmittedunit and issubmittedtyre
     * sit beside them, but no method here ties the two together.
     */
    public String photounit;
    public int issubmittedunit;
    public String phototyre;
    public int issubmittedtyre;
    public String response_by;
    public String response_by_desc;
    public String date_response;
    public String close_by;
    public String close_by_desc;
    public String date_close;
    public String reason;
    public String createdby;
    public String createdbydesc;
    public String createddate;
    public String modifiedby;
    public String modifiedbydesc;
    public String modifieddate;
    public String assignee;
    public String assigneedesc;
    public String unit_service;
    public String schedule;
    public String schedule_finish;
    public String district;
    public int taskstatus;
    public String taskstatusdesc;
    public int isplant;
    /**
     * Int columns such as isplant, ishold and urgency start at 0 on a new instance, so an unset
     * value cannot be told apart from an explicit 0.
     */
    public int ishold;
    public String wo_ellipse;
    public int urgency;

    /**
     * No-argument constructor that Sugar ORM uses to create instances for loaded rows; string
     * fields start null and int fields start 0.
     */
    public tbl_tma_task() {
    }

    /**
     * Getter goes through nullToBlank; the public field itself may still hold null.
     */
    public String getAction() {
        return ApiContainer.nullToBlank(action);
    }

    public String getAction_by() {
        return ApiContainer.nullToBlank(action_by);
    }

    public String getAction_by_desc() {
        return ApiContainer.nullToBlank(action_by_desc);
    }

    public String getAssignee() {
        return ApiContainer.nullToBlank(assignee);
    }

    public String getAssigneedesc() {
        return ApiContainer.nullToBlank(assigneedesc);
    }

    public String getCategory() {
        return ApiContainer.nullToBlank(category);
    }

    public String getClose_by() {
        return ApiContainer.nullToBlank(close_by);
    }

    public String getClose_by_desc() {
        return ApiContainer.nullToBlank(close_by_desc);
    }

    public String getCreatedby() {
        return ApiContainer.nullToBlank(createdby);
    }

    public String getCreatedbydesc() {
        return ApiContainer.nullToBlank(createdbydesc);
    }

    public String getCreateddate() {
        return ApiContainer.nullToBlank(createddate);
    }

    public String getDate_action() {
        return ApiContainer.nullToBlank(date_action);
    }

    public String getDate_close() {
        return ApiContainer.nullToBlank(date_close);
    }

    public String getDate_response() {
        return ApiContainer.nullToBlank(date_response);
    }

    public String getDistrict() {
        return ApiContainer.nullToBlank(district);
    }

    /**
     * Int getters return the field directly with no mapping, so any integer a setter stored,
     * negative ones included, comes back unchanged.
     */
    public int getIshold() {
        return ishold;
    }

    public int getIsplant() {
        return isplant;
    }

    public int getIssubmitted() {
        return issubmitted;
    }

    public String getIssubmitteddesc() {
        return ApiContainer.nullToBlank(issubmitteddesc);
    }

    public int getIssubmittedtyre() {
        return issubmittedtyre;
    }

    public int getIssubmittedunit() {
        return issubmittedunit;
    }

    /**
     * istoday is held as a String rather than a boolean, so callers test its text and not a truth
     * value.
     */
    public String getIstoday() {
        return ApiContainer.nullToBlank(istoday);
    }

    public String getLoading_date() {
        return ApiContainer.nullToBlank(loading_date);
    }

    public String getModifiedby() {
        return ApiContainer.nullToBlank(modifiedby);
    }

    public String getModifiedbydesc() {
        return ApiContainer.nullToBlank(modifiedbydesc);
    }

    public String getModifieddate() {
        return ApiContainer.nullToBlank(modifieddate);
    }

    public String getNobacklogromantis() {
        return ApiContainer.nullToBlank(nobacklogromantis);
    }

    public String getNotification() {
        return ApiContainer.nullToBlank(notification);
    }

    public String getPhototyre() {
        return ApiContainer.nullToBlank(phototyre);
    }

    public String getPhotounit() {
        return ApiContainer.nullToBlank(photounit);
    }

    public String getReason() {
        return ApiContainer.nullToBlank(reason);
    }

    public String getRemarkstygl() {
        return ApiContainer.nullToBlank(remarkstygl);
    }

    public String getRemarkstypl() {
        return ApiContainer.nullToBlank(remarkstypl);
    }

    public String getRemarkstysh() {
        return ApiContainer.nullToBlank(remarkstysh);
    }

    public String getResponse_by() {
        return ApiContainer.nullToBlank(response_by);
    }

    public String getResponse_by_desc() {
        return ApiContainer.nullToBlank(response_by_desc);
    }

    /**
     * Example: with both schedule and schedule_finish left null, this call returns
     * nullToBlank(null) while getSchedule_finish() returns null itself. A caller that treats the
     * two alike needs its own null check for the second.
     */
    public String getSchedule() {
        return ApiContainer.nullToBlank(schedule);
    }

    /**
     * Unlike its neighbour getSchedule, this returns the raw field without nullToBlank and can return
     * null.
     */
    public String getSchedule_finish() {
        return schedule_finish;
    }

    /**
     * Returned without nullToBlank; null when unset, unlike most other string getters in this class.
     */
    public String getTaskid() {
        // A freshly constructed tbl_tma_task returns null here, so any caller that uses this value
        // as a lookup key must handle that case.
        return taskid;
    }

    /**
     * Returns the stored int; taskstatusdesc is a separate field and is never computed from this
     * value.
     */
    public int getTaskstatus() {
        return taskstatus;
    }

    public String getTaskstatusdesc() {
        return ApiContainer.nullToBlank(taskstatusdesc);
    }

    public String getTitle() {
        // Reads title at call time, so a later setTitle or direct field write shows up on the next
        // call.
        return ApiContainer.nullToBlank(title);
    }

    public String getTyreid() {
        return ApiContainer.nullToBlank(tyreid);
    }

    public String getUnit_service() {
        return ApiContainer.nullToBlank(unit_service);
    }

    /**
     * Neither this getter nor setUrgency checks the range, so a value such as -1 or 99 is stored
     * and returned as is.
     */
    public int getUrgency() {
        return urgency;
    }

    public String getWo_ellipse() {
        return ApiContainer.nullToBlank(wo_ellipse);
    }

    public String getWonumber() {
        return ApiContainer.nullToBlank(wonumber);
    }

    /**
     * Setters store raw values; nullToBlank is applied only in the getters.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_by(String action_by) {
        this.action_by = action_by;
    }

    public void setAction_by_desc(String action_by_desc) {
        this.action_by_desc = action_by_desc;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setAssigneedesc(String assigneedesc) {
        this.assigneedesc = assigneedesc;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClose_by(String close_by) {
        this.close_by = close_by;
    }

    public void setClose_by_desc(String close_by_desc) {
        this.close_by_desc = close_by_desc;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setCreatedbydesc(String createdbydesc) {
        this.createdbydesc = createdbydesc;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setDate_action(String date_action) {
        this.date_action = date_action;
    }

    public void setDate_close(String date_close) {
        this.date_close = date_close;
    }

    public void setDate_response(String date_response) {
        this.date_response = date_response;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIshold(int ishold) {
        this.ishold = ishold;
    }

    public void setIsplant(int isplant) {
        this.isplant = isplant;
    }

    /**
     * Changes only issubmitted; issubmitteddesc keeps its old text until setIssubmitteddesc is
     * called as well.
     */
    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    public void setIssubmitteddesc(String issubmitteddesc) {
        this.issubmitteddesc = issubmitteddesc;
    }

    public void setIssubmittedtyre(int issubmittedtyre) {
        this.issubmittedtyre = issubmittedtyre;
    }

    public void setIssubmittedunit(int issubmittedunit) {
        this.issubmittedunit = issubmittedunit;
    }

    public void setIstoday(String istoday) {
        this.istoday = istoday;
    }

    public void setLoading_date(String loading_date) {
        this.loading_date = loading_date;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public void setModifiedbydesc(String modifiedbydesc) {
        this.modifiedbydesc = modifiedbydesc;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public void setNobacklogromantis(String nobacklogromantis) {
        this.nobacklogromantis = nobacklogromantis;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setPhototyre(String phototyre) {
        this.phototyre = phototyre;
    }

    public void setPhotounit(String photounit) {
        this.photounit = photounit;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemarkstygl(String remarkstygl) {
        this.remarkstygl = remarkstygl;
    }

    public void setRemarkstypl(String remarkstypl) {
        this.remarkstypl = remarkstypl;
    }

    public void setRemarkstysh(String remarkstysh) {
        this.remarkstysh = remarkstysh;
    }

    public void setResponse_by(String response_by) {
        this.response_by = response_by;
    }

    public void setResponse_by_desc(String response_by_desc) {
        this.response_by_desc = response_by_desc;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * Stored as is; since its getter skips nullToBlank, a null set here reaches callers as null.
     */
    public void setSchedule_finish(String schedule_finish) {
        this.schedule_finish = schedule_finish;
    }

    public void setTaskid(String taskid) {
        // Replaces the string key only; the id kept by SugarRecord is left untouched.
        this.taskid = taskid;
    }

    /**
     * Stores the status number without touching taskstatusdesc, so when both are shown together a
     * caller must set each of them.
     */
    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }

    public void setTaskstatusdesc(String taskstatusdesc) {
        this.taskstatusdesc = taskstatusdesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTyreid(String tyreid) {
        this.tyreid = tyreid;
    }

    public void setUnit_service(String unit_service) {
        this.unit_service = unit_service;
    }

    public void setUrgency(int urgency) {
        // Accepts any int with no clamping.
        this.urgency = urgency;
    }

    public void setWo_ellipse(String wo_ellipse) {
        // Stored raw; getWo_ellipse later passes whatever is here through nullToBlank.
        this.wo_ellipse = wo_ellipse;
    }

    public void setWonumber(String wonumber) {
        this.wonumber = wonumber;
    }
}
