/*
 * Data holders for a high-risk approval task. ClsApproveHighrisk carries the task keys pid_task
 * and pid_hr, start and stop times as Strings, an int status and its creator. The static nested
 * ClsApproveHighriskR groups one such task with the ClsHighrisk plan, a document list, a ClsAlasan
 * confirmation, a ClsPicSubCont list and approval fields. Every member is a public field with
 * pass-through accessors, and nothing is validated, copied or derived.
 */
package com.calnovik.plan_high_risk.model;

import java.util.List;

public class ClsApproveHighrisk {
    public String pid_task;
    public String pid_hr;
    /**
     * start_time and stop_time are plain Strings; nothing checks that either parses or that stop
     * comes after start.
     */
    public String start_time;
    public String stop_time;
    /**
     * status defaults to 0 when never set, and this class gives its values no meaning, so an unset
     * status cannot be told apart from a stored 0.
     */
    public int status;
    public String created_by;

    public String getPid_task() {
        return pid_task;
    }

    public void setPid_task(String pid_task) {
        this.pid_task = pid_task;
    }

    public String getPid_hr() {
        return pid_hr;
    }

    public void setPid_hr(String pid_hr) {
        this.pid_hr = pid_hr;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * Static nested class, so it can be created without a ClsApproveHighrisk instance, unlike the
     * inner wrapper classes in the sibling models. Its status_doc String is separate from the int
     * status inside mytask_detail.
     */
    public static class ClsApproveHighriskR{
        public ClsApproveHighrisk mytask_detail;
        public ClsHighrisk highrisk;
        public List<ClsHrDocument> hrDocuments;
        public String pid_approval;
        public String status_doc;
        public ClsAlasan konfirmasi;
        public List<ClsPicSubCont> pekerja;
        /**
         * Only a stored flag defaulting to false; nothing here compares hrDocuments with the
         * plan's own hrDocuments list to set it.
         */
        public boolean doc_has_changes;

        public ClsApproveHighrisk getMytask_detail() {
            return mytask_detail;
        }

        public void setMytask_detail(ClsApproveHighrisk mytask_detail) {
            this.mytask_detail = mytask_detail;
        }

        public ClsHighrisk getHighrisk() {
            return highrisk;
        }

        public void setHighrisk(ClsHighrisk highrisk) {
            this.highrisk = highrisk;
        }

        public List<ClsHrDocument> getHrDocuments() {
            return hrDocuments;
        }

        public void setHrDocuments(List<ClsHrDocument> hrDocuments) {
            this.hrDocuments = hrDocuments;
        }

        public String getPid_approval() {
            return pid_approval;
        }

        public void setPid_approval(String pid_approval) {
            this.pid_approval = pid_approval;
        }

        public String getStatus_doc() {
            return status_doc;
        }

        public void setStatus_doc(String status_doc) {
            this.status_doc = status_doc;
        }

        public ClsAlasan getKonfirmasi() {
            return konfirmasi;
        }

        public void setKonfirmasi(ClsAlasan konfirmasi) {
            this.konfirmasi = konfirmasi;
        }

        public List<ClsPicSubCont> getPekerja() {
            return pekerja;
        }

        public void setPekerja(List<ClsPicSubCont> pekerja) {
            this.pekerja = pekerja;
        }

        public boolean isDoc_has_changes() {
            return doc_has_changes;
        }

        public void setDoc_has_changes(boolean doc_has_changes) {
            this.doc_has_changes = doc_has_changes;
        }
    }
}
