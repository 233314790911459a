/*
 * Stores a pid and a reason description as a Sugar ORM record, relying on the implicit empty
 * constructor and plain accessors.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tbl_r_reason_no_toptread extends SugarRecord {

    public String pid;
    public String reason_desc;

    public String getPid() {
        return pid;
    }

    public String getReason_desc() {
        return reason_desc;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReason_desc(String reason_desc) {
        this.reason_desc = reason_desc;
    }
}
