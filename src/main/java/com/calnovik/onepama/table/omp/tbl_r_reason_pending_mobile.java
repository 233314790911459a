/*
 * Represents one reason_pending row as a Sugar ORM record: the public fields become columns
 * holding an id, description, type, egi, status code and modified_date, and the accessors only
 * return or assign them.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_r_reason_pending_mobile extends SugarRecord {
    public String pid_reason_pending_mobile,desc_reason_pending,type_reason_pending,egi;
    /**
     * status_code_reason_pending is an unchecked int; a fresh instance holds 0 until it is set.
     */
    public int status_code_reason_pending;
    /**
     * Although it is declared on its own line, modified_date maps to a column like the fields
     * above; as a String it keeps whatever text is assigned, with no enforced format.
     */
    public String modified_date;

    public String getDesc_reason_pending() {
        return desc_reason_pending;
    }

    public String getEgi() {
        return egi;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getPid_reason_pending_mobile() {
        return pid_reason_pending_mobile;
    }

    public int getStatus_code_reason_pending() {
        return status_code_reason_pending;
    }

    public String getType_reason_pending() {
        return type_reason_pending;
    }

    public void setDesc_reason_pending(String desc_reason_pending) {
        this.desc_reason_pending = desc_reason_pending;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setPid_reason_pending_mobile(String pid_reason_pending_mobile) {
        this.pid_reason_pending_mobile = pid_reason_pending_mobile;
    }

    public void setStatus_code_reason_pending(int status_code_reason_pending) {
        this.status_code_reason_pending = status_code_reason_pending;
    }

    public void setType_reason_pending(String type_reason_pending) {
        this.type_reason_pending = type_reason_pending;
    }
}
