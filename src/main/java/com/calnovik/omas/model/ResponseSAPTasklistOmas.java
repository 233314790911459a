/*
 * Carries one response holding several lists of task items, a document list, follow-up records and
 * high-risk records, plus error text, remarks, a status flag and a count. Each value is a public
 * field with a matching getter and setter, so direct field access and accessor calls read and
 * write the same storage. Nothing is computed or validated here: lists stay null until assigned,
 * status stays false and count stays 0.
 */
package com.calnovik.omas.model;

import com.calnovik.onepama.table.sap.tbl_sap_hr;
import com.calnovik.onepama.table.sap.tbl_sap_hr_followup;

import java.util.List;

public class ResponseSAPTasklistOmas {
    /**
     * Each list field may be null when it was never set; callers should check before iterating.
     */
    public List<ClsSAPTasklistOmas> tasklistAssignment;
    public List<ClsSAPTasklistOmas> tasklistPerbaikan;
    public List<ClsSAPTasklistOmas> tasklistPersetujuan;
    public List<ClsSAPTasklistOmas> tasklistAssignmentBawahan;
    public List<ClsSAPTasklistOmas> tasklistAssignmentSystem;
    public List<ClsHrDocumentOmas> listDocument;
    public List<tbl_sap_hr_followup> followup;
    public List<tbl_sap_hr> tasklistHighRisk;
    public String error, remarks;
    public boolean status;
    public int count;


    /**
     * Returns the stored count, which starts at 0 until set, and is not derived from the size of
     * any list.
     */
    public int getCount() {
        return count;
    }

    public String getError() {
        return error;
    }

    public List<tbl_sap_hr_followup> getFollowup() {
        return followup;
    }

    public List<ClsHrDocumentOmas> getListDocument() {
        return listDocument;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsSAPTasklistOmas> getTasklistAssignment() {
        return tasklistAssignment;
    }

    public List<ClsSAPTasklistOmas> getTasklistAssignmentBawahan() {
        return tasklistAssignmentBawahan;
    }

    public List<ClsSAPTasklistOmas> getTasklistAssignmentSystem() {
        return tasklistAssignmentSystem;
    }

    public List<tbl_sap_hr> getTasklistHighRisk() {
        return tasklistHighRisk;
    }

    public List<ClsSAPTasklistOmas> getTasklistPerbaikan() {
        return tasklistPerbaikan;
    }

    public List<ClsSAPTasklistOmas> getTasklistPersetujuan() {
        return tasklistPersetujuan;
    }

    /**
     * False both when set false and when never set, so it cannot tell an explicit failure from a
     * missing value.
     */
    public boolean isStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getFollowup.
     */
    public void setFollowup(List<tbl_sap_hr_followup> followup) {
        this.followup = followup;
    }

    public void setListDocument(List<ClsHrDocumentOmas> listDocument) {
        this.listDocument = listDocument;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Setters assign the reference given, so the response and the caller share the same list.
     */
    public void setTasklistAssignment(List<ClsSAPTasklistOmas> tasklistAssignment) {
        this.tasklistAssignment = tasklistAssignment;
    }

    public void setTasklistAssignmentBawahan(List<ClsSAPTasklistOmas> tasklistAssignmentBawahan) {
        this.tasklistAssignmentBawahan = tasklistAssignmentBawahan;
    }

    public void setTasklistAssignmentSystem(List<ClsSAPTasklistOmas> tasklistAssignmentSystem) {
        this.tasklistAssignmentSystem = tasklistAssignmentSystem;
    }

    public void setTasklistHighRisk(List<tbl_sap_hr> tasklistHighRisk) {
        this.tasklistHighRisk = tasklistHighRisk;
    }

    public void setTasklistPerbaikan(List<ClsSAPTasklistOmas> tasklistPerbaikan) {
        this.tasklistPerbaikan = tasklistPerbaikan;
    }

    public void setTasklistPersetujuan(List<ClsSAPTasklistOmas> tasklistPersetujuan) {
        this.tasklistPersetujuan = tasklistPersetujuan;
    }
}
