/*
 * Sugar ORM record with two text identifiers and four independent boolean flags: asli, memadai,
 * terkini and valid. Each getter or setter reads or assigns exactly one field.
 */
package com.calnovik.onepama.table.ocel_lsp;

import com.orm.SugarRecord;

public class tbl_fr_ia_08 extends SugarRecord {

    public String pid;

    /**
     * Each flag starts false and is set on its own. Nothing here requires the flags to agree or
     * combines them into one result.
     */
    public boolean asli;

    public boolean memadai;

    public boolean terkini;

    public boolean valid;

    public String pid_usulan;


    public String getPid() {
        return pid;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public boolean isAsli() {
        return asli;
    }

    public boolean isMemadai() {
        return memadai;
    }

    public boolean isTerkini() {
        return terkini;
    }

    /**
     * Returns only the stored valid field. It does not look at the other three flags.
     */
    public boolean isValid() {
        return valid;
    }

    public void setAsli(boolean asli) {
        this.asli = asli;
    }

    public void setMemadai(boolean memadai) {
        this.memadai = memadai;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setTerkini(boolean terkini) {
        this.terkini = terkini;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
