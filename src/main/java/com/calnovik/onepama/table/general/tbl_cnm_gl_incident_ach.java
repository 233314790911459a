/*
 * Stores one achievement summary row as a Sugar ORM entity, where each public field becomes a
 * column and each accessor reads or writes a single field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_cnm_gl_incident_ach extends SugarRecord {

    public String dstrct_code;
    public String id_period;
    public String sh_nrp;
    public String sh_name;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getId_period() {
        return id_period;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    public String getSh_nrp() {
        return sh_nrp;
    }

    public void setSh_nrp(String sh_nrp) {
        this.sh_nrp = sh_nrp;
    }

    public String getSh_name() {
        return sh_name;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }



    /**
     * cnm_ach is stored, not derived: with cnm_all 4 and cnm_done 3 it stays 0.0 until a caller
     * sets it, for example to 0.75 or to 75, since the class fixes no scale.
     */
    public double getCnm_ach() {
        return cnm_ach;
    }

    public void setCnm_ach(double cnm_ach) {
        this.cnm_ach = cnm_ach;
    }

    public int getCnm_all() {
        return cnm_all;
    }

    public void setCnm_all(int cnm_all) {
        this.cnm_all = cnm_all;
    }

    public int getCnm_done() {
        return cnm_done;
    }

    public void setCnm_done(int cnm_done) {
        this.cnm_done = cnm_done;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows.
     */
    public String pid;
    public double cnm_ach;
    public int cnm_all;
    public int cnm_done;
}
