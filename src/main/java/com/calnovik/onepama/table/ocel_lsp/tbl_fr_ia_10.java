/*
 * Sugar ORM record with two text identifiers, an answer text and a type description. Its getters
 * and setters only read or assign the public fields.
 */
package com.calnovik.onepama.table.ocel_lsp;

import com.orm.SugarRecord;

public class tbl_fr_ia_10 extends SugarRecord {

    public String pid;

    public String pid_usulan;

    /**
     * Both jawaban and jenis_desc are free text. Nothing here parses or validates them.
     */
    public String jawaban;

    public String jenis_desc;


    public String getJawaban() {
        return jawaban;
    }

    public String getJenis_desc() {
        return jenis_desc;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public void setJawaban(String jawaban) {
        this.jawaban = jawaban;
    }

    public void setJenis_desc(String jenis_desc) {
        this.jenis_desc = jenis_desc;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }
}
