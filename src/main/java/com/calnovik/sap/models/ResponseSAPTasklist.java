/*
 * Carries tasklist results for the SAP module: the status/error/remarks header, a single count,
 * six lists of ClsSAPTasklist and ClsHrDocument entries, and two lists of table rows. Each list is
 * filled by its own setter, so a response may hold some lists and leave the rest null. Getters
 * hand back the stored references, and setters replace them without copy or check.
 */
package com.calnovik.sap.models;

import com.calnovik.onepama.table.sap.tbl_sap_hr;
import com.calnovik.onepama.table.sap.tbl_sap_hr_followup;

import java.util.List;

public class ResponseSAPTasklist {
    public boolean status;
    public String error;
    public String remarks;
    /**
     * A separate int, not derived from any list here: count can be 3 while tasklistPerbaikan holds
     * 10 entries, since each is set on its own.
     */
    public int count;

    /**
     * Five lists share the ClsSAPTasklist element type, so code that handles one of them handles
     * all five; only the field shows which group a row belongs to.
     */
    public List<ClsSAPTasklist> tasklistPerbaikan;
    public List<ClsSAPTasklist> tasklistPersetujuan;
    /**
     * Holds ClsHrDocument objects, the only list of that type in the class.
     */
    public List<ClsHrDocument> listDocument;
    public List<ClsSAPTasklist> tasklistAssignment;
    public List<ClsSAPTasklist> tasklistAssignmentBawahan;
    public List<ClsSAPTasklist> tasklistAssignmentSystem;
    /**
     * Rows of the imported table classes, passed on as stored, unlike the ClsSAPTasklist lists
     * above.
     */
    public List<tbl_sap_hr> tasklistHighRisk;
    public List<tbl_sap_hr_followup> followup;

    /**
     * Reads 0 when setCount was never called.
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

    public List<ClsHrDocument> getListDocument() {
        return listDocument;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsSAPTasklist> getTasklistAssignment() {
        return tasklistAssignment;
    }

    public List<ClsSAPTasklist> getTasklistAssignmentBawahan() {
        return tasklistAssignmentBawahan;
    }

    public List<ClsSAPTasklist> getTasklistAssignmentSystem() {
        return tasklistAssignmentSystem;
    }

    /**
     * Returns the same list object that setTasklistHighRisk received, or null.
     */
    public List<tbl_sap_hr> getTasklistHighRisk() {
        return tasklistHighRisk;
    }

    public List<ClsSAPTasklist> getTasklistPerbaikan() {
        return tasklistPerbaikan;
    }

    public List<ClsSAPTasklist> getTasklistPersetujuan() {
        return tasklistPersetujuan;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Accepts any int; nothing keeps it in step with the list sizes.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFollowup(List<tbl_sap_hr_followup> followup) {
        this.followup = followup;
    }

    public void setListDocument(List<ClsHrDocument> listDocument) {
        this.listDocument = listDocument;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTasklistAssignment(List<ClsSAPTasklist> tasklistAssignment) {
        this.tasklistAssignment = tasklistAssignment;
    }

    public void setTasklistAssignmentBawahan(List<ClsSAPTasklist> tasklistAssignmentBawahan) {
        this.tasklistAssignmentBawahan = tasklistAssignmentBawahan;
    }

    public void setTasklistAssignmentSystem(List<ClsSAPTasklist> tasklistAssignmentSystem) {
        this.tasklistAssignmentSystem = tasklistAssignmentSystem;
    }

    /**
     * Stores the caller's list; later edits to that list are seen through getTasklistHighRisk.
     */
    public void setTasklistHighRisk(List<tbl_sap_hr> tasklistHighRisk) {
        this.tasklistHighRisk = tasklistHighRisk;
    }

    public void setTasklistPerbaikan(List<ClsSAPTasklist> tasklistPerbaikan) {
        this.tasklistPerbaikan = tasklistPerbaikan;
    }

    /**
     * Last setter of the class; like every setter here it overwrites the field outright.
     */
    public void setTasklistPersetujuan(List<ClsSAPTasklist> tasklistPersetujuan) {
        this.tasklistPersetujuan = tasklistPersetujuan;
    }
}
