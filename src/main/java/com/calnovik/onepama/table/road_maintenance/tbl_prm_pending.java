/*
 * Sugar ORM record for a reason entry: an int pid and reason_id, reason_desc text, a boolean
 * is_active, an int is_chekbox, and creator and modifier fields, each with a plain accessor.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_pending extends SugarRecord {

   /**
    * pid is an int here, while pid in the other road_maintenance records is a String, so matching
    * across them needs a conversion such as Integer.parseInt or String.valueOf.
    */
   public int pid;
   public String reason_desc;
   public int reason_id;
   /**
    * is_active is a boolean, so its getter follows the isX pattern as isIs_active, and a new
    * record reads false.
    */
   public boolean is_active;
   /**
    * modified_desc is kept next to modified_by; this class has no modified_date column.
    */
   public String modified_desc;
   public String created_by;

    public String created_date;
    /**
     * is_chekbox is an int that reads 0 until it is set, and any integer is accepted.
     */
    public int is_chekbox;
    public String modified_by;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public int getIs_chekbox() {
        return is_chekbox;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_desc() {
        return modified_desc;
    }

    public int getPid() {
        return pid;
    }

    public String getReason_desc() {
        return reason_desc;
    }

    public int getReason_id() {
        return reason_id;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_chekbox(int is_chekbox) {
        this.is_chekbox = is_chekbox;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_desc(String modified_desc) {
        this.modified_desc = modified_desc;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setReason_desc(String reason_desc) {
        this.reason_desc = reason_desc;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }
}
