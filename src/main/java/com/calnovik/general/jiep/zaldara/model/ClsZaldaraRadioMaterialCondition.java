/*
 * Records the condition of one material item within a transaction and a preventive job: a boolean
 * status with its status_desc text, plus creation and update stamps. The transaction and job ids
 * are strings while material_id is an int, and the accessors only pass values through.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraRadioMaterialCondition {
    public int material_id;
    /**
     * transaction_id and preventiv_job_id are Strings, so no numeric form is checked; all five
     * fields on this line start null.
     */
    public String transaction_id,preventiv_job_id,status_desc,create_by,update_by;
    public DateTime create_date,update_date;
    /**
     * A primitive boolean read by isStatus; it is false until set, and status_desc is a separate
     * field that setStatus does not touch.
     */
    public boolean status;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public DateTime getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(DateTime update_date) {
        this.update_date = update_date;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getPreventiv_job_id() {
        return preventiv_job_id;
    }

    public void setPreventiv_job_id(String preventiv_job_id) {
        this.preventiv_job_id = preventiv_job_id;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
