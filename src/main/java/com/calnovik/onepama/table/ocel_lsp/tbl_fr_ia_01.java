/*
 * Sugar ORM record pairing two text identifiers, pid and pid_usulan, with a kompeten flag. Its
 * accessors only read or assign the public fields.
 */
package com.calnovik.onepama.table.ocel_lsp;

import com.orm.SugarRecord;

public class tbl_fr_ia_01 extends SugarRecord {

    public String pid;

    public String pid_usulan;

    /**
     * A new instance holds false, so an unassessed row looks the same as one set to false.
     */
    public boolean kompeten;


    public String getPid() {
        return pid;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public boolean isKompeten() {
        return kompeten;
    }

    public void setKompeten(boolean kompeten) {
        this.kompeten = kompeten;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }
}
