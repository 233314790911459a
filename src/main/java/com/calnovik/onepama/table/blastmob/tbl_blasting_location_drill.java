/*
 * Holds one drill location row for Sugar ORM: a pid, a lokasi text, a last_sync string, a district
 * code and an is_active int flag. Each is reachable directly or through a plain getter/setter.
 * Implementing Serializable lets instances be handed on as one Java-serialized object.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

import java.io.Serializable;

public class tbl_blasting_location_drill extends SugarRecord implements Serializable {

    public String pid;
    public String lokasi;
    /**
     * last_sync is only ever set by callers, and saving the record does not update it.
     */
    public String last_sync;
    public String dstrct_code;
    /**
     * is_active is an int that is 0 on a new instance until it is set.
     */
    public int is_active;

    /**
     * This no-argument constructor is kept for Sugar ORM to create instances when it reads rows.
     */
    public tbl_blasting_location_drill() {

    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getLast_sync() {
        return last_sync;
    }

    public void setLast_sync(String last_sync) {
        this.last_sync = last_sync;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public int getIs_active() {
        return is_active;
    }

    /**
     * Any int is stored, not only 0 or 1.
     */
    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }
}
