/*
 * Holds one Sugar ORM row pairing period, district and person identifiers with two counts and a
 * ratio-like value. All of it is persisted through SugarRecord and reached through plain getters
 * and setters that only copy values.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_weekly_cnm_achievement extends SugarRecord {

    public int
            cnm_all, 
            cnm_done;
    public String
            id_period, 
            dstrct_code, 
            pid, 
            sh_nrp, 
            sh_name;
    /**
     * cnm_ach is stored on its own. Setting cnm_done to 3 and cnm_all to 4 leaves it at whatever
     * value was last assigned, since nothing here recomputes it from the counts.
     */
    public double cnm_ach;

    public double getCnm_ach() {
        return cnm_ach;
    }

    public int getCnm_all() {
        return cnm_all;
    }

    public int getCnm_done() {
        return cnm_done;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getId_period() {
        return id_period;
    }

    public String getPid() {
        return pid;
    }

    public String getSh_name() {
        return sh_name;
    }

    public String getSh_nrp() {
        return sh_nrp;
    }

    public void setCnm_ach(double cnm_ach) {
        this.cnm_ach = cnm_ach;
    }

    public void setCnm_all(int cnm_all) {
        this.cnm_all = cnm_all;
    }

    public void setCnm_done(int cnm_done) {
        this.cnm_done = cnm_done;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public void setSh_nrp(String sh_nrp) {
        this.sh_nrp = sh_nrp;
    }
       
}
