/*
 * Sugar ORM record with four text columns, reached through accessors that only copy the public
 * fields. Nothing here makes pid or equipno unique.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_equipno extends SugarRecord {
    /**
     * flag_status is text, so the code that reads it compares any status as a string, and an unset
     * status reads null.
     */
    public String pid,equipno,dstrct_code,flag_status;

    public String getFlag_status() {
        return flag_status;
    }

    public void setFlag_status(String flag_status) {
        this.flag_status = flag_status;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getEquipno() {
        return equipno;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }
}
