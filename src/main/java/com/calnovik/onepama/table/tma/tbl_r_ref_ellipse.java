/*
 * Holds one reference row as a Sugar ORM record, with an int codex and the strings description and
 * pid. Each accessor passes its value straight through.
 */
package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;

public class tbl_r_ref_ellipse extends SugarRecord {
    public int codex;
    public String description;
    public String pid;

    public tbl_r_ref_ellipse() {
    }

    public int getCodex() {
        return codex;
    }

    public String getDescription() {
        return description;
    }

    public String getPid() {
        return pid;
    }

    /**
     * codex is a primitive int, so a new or unset record reads 0 rather than null.
     */
    public void setCodex(int codex) {
        this.codex = codex;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
