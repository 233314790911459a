/*
 * Sugar ORM record with two text identifiers, a kompeten flag and a tanggapan text. Getters and
 * setters only read or assign the public fields.
 */
package com.calnovik.onepama.table.ocel_lsp;

import com.orm.SugarRecord;

public class tbl_fr_ia_07 extends SugarRecord {
    public String pid;
    public String pid_usulan;
    /**
     * It defaults to false, so an unassigned value is indistinguishable from an explicit false.
     */
    public boolean kompeten;
    public String tanggapan;

    public String getPid() {
        return pid;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getTanggapan() {
        return tanggapan;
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

    public void setTanggapan(String tanggapan) {
        this.tanggapan = tanggapan;
    }
}
