/*
 * Sugar ORM record pairing a COMPANY string with a pid string; nothing here links pid to other
 * tables or keeps the pairs unique.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_fatigue_check_subcont_perusahaan extends SugarRecord {
    public String COMPANY;
    public String pid;

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
