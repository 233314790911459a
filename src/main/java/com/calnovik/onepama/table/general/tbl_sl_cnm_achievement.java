/*
 * Stores one Sugar ORM row holding two integer counts, a double figure and identifying Strings for
 * a person, department, district and period. SugarRecord persists each public field as a column,
 * and the accessors pass values through unchanged.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_sl_cnm_achievement extends SugarRecord {

    /**
     * Nothing here derives cnm_ach from cnm_done and cnm_all. Whatever the caller sets is what
     * gets saved, so keeping it in line with the counts is the caller's job.
     */
    public double cnm_ach;
    public int cnm_all;
    public int cnm_done;
    public String gosh_dept_code;
    public String gosh_dstrct_code;
    public String gosh_name;
    public String gosh_nrp;
    public String id_period;
    public String pid;

    public double getCnm_ach() {
        return cnm_ach;
    }

    public int getCnm_all() {
        return cnm_all;
    }

    public int getCnm_done() {
        return cnm_done;
    }

    public String getGosh_dept_code() {
        return gosh_dept_code;
    }

    public String getGosh_dstrct_code() {
        return gosh_dstrct_code;
    }

    public String getGosh_name() {
        return gosh_name;
    }

    public String getGosh_nrp() {
        return gosh_nrp;
    }

    public String getId_period() {
        return id_period;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Accepts any double, including negative or NaN, because no range is enforced before saving.
     */
    public void setCnm_ach(double cnm_ach) {
        this.cnm_ach = cnm_ach;
    }

    public void setCnm_all(int cnm_all) {
        this.cnm_all = cnm_all;
    }

    public void setCnm_done(int cnm_done) {
        this.cnm_done = cnm_done;
    }

    public void setGosh_dept_code(String gosh_dept_code) {
        this.gosh_dept_code = gosh_dept_code;
    }

    public void setGosh_dstrct_code(String gosh_dstrct_code) {
        this.gosh_dstrct_code = gosh_dstrct_code;
    }

    public void setGosh_name(String gosh_name) {
        this.gosh_name = gosh_name;
    }

    public void setGosh_nrp(String gosh_nrp) {
        this.gosh_nrp = gosh_nrp;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
