/*
 * Sugar ORM record with two text identifiers, a tanggapan text and a kompeten flag. Its accessors
 * only read or assign the public fields.
 */
package com.calnovik.onepama.table.ocel_lsp;

import com.orm.SugarRecord;

public class tbl_fr_ia_03 extends SugarRecord {

    public String pid;

    public String pid_usulan;

    public String tanggapan;

    /**
     * It starts false, so a row saved before setKompeten is called reads as not kompeten.
     */
    public boolean kompeten;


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
