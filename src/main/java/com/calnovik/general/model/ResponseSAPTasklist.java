/*
 * Groups four task lists, a high-risk list, a follow-up list, a count, and remarks, error and a
 * status flag into one mutable object. It can be reached through public fields or plain accessors.
 * Nothing is computed or checked here, so any link between the lists and the count exists only if
 * the filler sets it.
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.sap.tbl_sap_hr;
import com.calnovik.onepama.table.sap.tbl_sap_hr_followup;

import java.util.List;

public class ResponseSAPTasklist {

    /**
     * These four lists share the type ClsSAPTasklist, so each of their setters accepts a list
     * meant for another. tasklistHighRisk and followup instead hold tbl_sap_hr and
     * tbl_sap_hr_followup rows.
     */
    public List<ClsSAPTasklist> tasklistAssignment, tasklistPerbaikan, tasklistPersetujuan,
        tasklistAssignmentBawahan;
    public List<tbl_sap_hr_followup> followup;
    public List<tbl_sap_hr> tasklistHighRisk;
    public boolean status;
    /**
     * count is a stored int, not a sum of list sizes. With two entries in tasklistAssignment and
     * one in tasklistPerbaikan, count still reads 0 unless setCount is called.
     */
    public int count;
    public String remarks, error;

    public List<ClsSAPTasklist> getTasklistAssignment() {
        return tasklistAssignment;
    }

    public List<ClsSAPTasklist> getTasklistAssignmentBawahan() {
        return tasklistAssignmentBawahan;
    }

    public List<ClsSAPTasklist> getTasklistPerbaikan() {
        return tasklistPerbaikan;
    }

    public List<tbl_sap_hr> getTasklistHighRisk() {
        return tasklistHighRisk;
    }

    public List<ClsSAPTasklist> getTasklistPersetujuan() {
        return tasklistPersetujuan;
    }

    public List<tbl_sap_hr_followup> getFollowup() {
        return followup;
    }

    public int getCount() {
        return count;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setTasklistAssignmentBawahan(List<ClsSAPTasklist> tasklistAssignmentBawahan) {
        this.tasklistAssignmentBawahan = tasklistAssignmentBawahan;
    }

    public void setTasklistPerbaikan(List<ClsSAPTasklist> tasklistPerbaikan) {
        this.tasklistPerbaikan = tasklistPerbaikan;
    }

    public void setTasklistAssignment(List<ClsSAPTasklist> tasklistAssignment) {
        this.tasklistAssignment = tasklistAssignment;
    }

    public void setTasklistHighRisk(List<tbl_sap_hr> tasklistHighRisk) {
        this.tasklistHighRisk = tasklistHighRisk;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFollowup(List<tbl_sap_hr_followup> followup) {
        this.followup = followup;
    }

    public void setTasklistPersetujuan(List<ClsSAPTasklist> tasklistPersetujuan) {
        this.tasklistPersetujuan = tasklistPersetujuan;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
