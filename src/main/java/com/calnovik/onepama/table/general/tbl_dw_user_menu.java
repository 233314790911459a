/*
 * Sugar ORM record linking a p_id to one ac_id entry, together with its ac_desc and ac_type text
 * and the two boolean flags pa_read and pa_write.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_user_menu extends SugarRecord {
    public String p_id, ac_desc, ac_type;
    public int ac_id;
    /**
     * Primitive fields default to false and 0, so a row whose values were never set keeps pa_read
     * and pa_write false and ac_id 0, never null.
     */
    public boolean pa_read, pa_write;

    public tbl_dw_user_menu() {
    }

    public String getAc_desc() {
        return ac_desc;
    }

    public int getAc_id() {
        return ac_id;
    }

    public String getAc_type() {
        return ac_type;
    }

    public String getP_id() {
        return p_id;
    }

    public boolean isPa_read() {
        return pa_read;
    }

    public boolean isPa_write() {
        return pa_write;
    }

    public void setAc_desc(String ac_desc) {
        this.ac_desc = ac_desc;
    }

    public void setAc_id(int ac_id) {
        this.ac_id = ac_id;
    }

    public void setAc_type(String ac_type) {
        this.ac_type = ac_type;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setPa_read(boolean pa_read) {
        this.pa_read = pa_read;
    }

    public void setPa_write(boolean pa_write) {
        this.pa_write = pa_write;
    }
}
