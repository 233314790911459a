/*
 * Sugar ORM entity: because it extends SugarRecord, each public field below is persisted as a
 * column of a table named after the class, and the accessors only read or write those fields
 * without checks.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

public class PhdROpsi extends SugarRecord {

    public String pid;
    public String rev;
    public String rev_value;
    /**
     * Boxed Double, so a row saved without a score keeps null here instead of 0.0.
     */
    public Double score;
    public String type;

    public String getPid() {
        return pid;
    }

    public String getRev() {
        return rev;
    }

    public String getRev_value() {
        return rev_value;
    }

    public Double getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public void setRev_value(String rev_value) {
        this.rev_value = rev_value;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }
}
