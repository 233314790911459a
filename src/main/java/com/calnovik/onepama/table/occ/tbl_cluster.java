/*
 * A Sugar ORM record with four String columns. The accessors read and assign the public fields
 * directly, and loading and saving go through the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

public class tbl_cluster extends SugarRecord {
    /**
     * pid is an ordinary String column kept apart from the numeric id that SugarRecord manages, so
     * changing it does not change which row save() writes to.
     */
    public String pid;

    public String dstrct_code;

    public String clusterkode;

    public String clusterketerangan;

    public String getClusterketerangan() {
        return clusterketerangan;
    }

    public String getClusterkode() {
        return clusterkode;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getPid() {
        return pid;
    }

    public void setClusterketerangan(String clusterketerangan) {
        this.clusterketerangan = clusterketerangan;
    }

    public void setClusterkode(String clusterkode) {
        this.clusterkode = clusterkode;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
