/*
 * Holds one cancellation reason text per Sugar ORM row, with an int pid kept apart from the row id
 * SugarRecord assigns on save, and the int is_chekbox, which is 0 until set.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

public class tbl_blasting_cancel_reason extends SugarRecord {

    public int pid;
    public String cancel_reason;
    public int is_chekbox;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public int getIs_chekbox() {
        return is_chekbox;
    }

    public void setIs_chekbox(int is_chekbox) {
        this.is_chekbox = is_chekbox;
    }
}
