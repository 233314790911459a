/*
 * Wraps a list of pica report rows with a status flag and remarks. Each row holds identifiers,
 * problem and corrective action text, and the people and dates for creation, change and approval,
 * plus integer status, editability and progress values, all read through getters or the public
 * fields.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.io.Serializable;
import java.util.List;

public class ClsGetReport {
    public boolean status;
    public String remarks;
    /**
     * Null until assigned; the wrapper has no setters, so it is filled only through this public
     * field.
     */
    public List<ClsReport> report;

    public String getRemarks() {
        return remarks;
    }

    public List<ClsReport> getReport() {
        return report;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Inner and non-static, so each row is bound to an enclosing ClsGetReport and is created as
     * outer.new ClsReport().
     */
    public class ClsReport implements Serializable{
        /**
         * Dates are kept as plain Strings with no parsing, so any comparison or sort done on them
         * here works on text, not on time.
         */
        public String pica_pid, site, pica_no, periode, sub_category, problem, corrective_action,
                status_desc,pic, due_date, created_date, created_by_nrp, created_by_name, modified_date,
                modified_by_nrp, modified_by_name, approved_date, approved_by_nrp, approved_by_name;
        /**
         * Plain ints with no bounds check; is_editable is an int rather than a boolean, so any
         * value may appear and callers decide what counts as editable.
         */
        public int doc_status,is_editable,progress;

        public String getApproved_by_name() {
            return approved_by_name;
        }

        public String getApproved_by_nrp() {
            return approved_by_nrp;
        }

        public String getApproved_date() {
            return approved_date;
        }

        public String getCorrective_action() {
            return corrective_action;
        }

        public String getCreated_by_name() {
            return created_by_name;
        }

        public String getCreated_by_nrp() {
            return created_by_nrp;
        }

        public String getCreated_date() {
            return created_date;
        }

        public int getDoc_status() {
            return doc_status;
        }

        public String getDue_date() {
            return due_date;
        }

        public int getIs_editable() {
            return is_editable;
        }

        public String getModified_by_name() {
            return modified_by_name;
        }

        public String getModified_by_nrp() {
            return modified_by_nrp;
        }

        public String getModified_date() {
            return modified_date;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPic() {
            return pic;
        }

        public String getPica_no() {
            return pica_no;
        }

        public String getPica_pid() {
            return pica_pid;
        }

        public String getProblem() {
            return problem;
        }

        public int getProgress() {
            return progress;
        }

        public String getSite() {
            return site;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getSub_category() {
            return sub_category;
        }
    }
}
