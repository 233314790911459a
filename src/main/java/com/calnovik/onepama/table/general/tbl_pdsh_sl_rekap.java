/*
 * Stores one row of a Sugar ORM table. Each public field becomes a column, and the inherited
 * record methods save, load and delete rows, with Sugar adding its own numeric id. The getters and
 * setters only read and write the fields, with no checks or conversions.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pdsh_sl_rekap extends SugarRecord {

    /**
     * Sugar ORM builds instances through this no-argument constructor when it reads rows back, so
     * it has to stay even though it does nothing.
     */
    public tbl_pdsh_sl_rekap () {}

    public String pid;
    public String id_period;
    public String dstrct_code;
    public String dh_nrp;
    public String dh_name;
    public String dh_nrp_name;
    /**
     * As a primitive int, rekap is stored as 0 rather than null when it is never set.
     */
    public int rekap;

    public String getPid() {
        return pid;
    }

    public String getId_period() {
        return id_period;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getDh_nrp() {
        return dh_nrp;
    }

    public String getDh_name() {
        return dh_name;
    }

    public String getDh_nrp_name() {
        return dh_nrp_name;
    }

    public int getRekap() {
        return rekap;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setDh_nrp(String dh_nrp) {
        this.dh_nrp = dh_nrp;
    }

    public void setDh_name(String dh_name) {
        this.dh_name = dh_name;
    }

    public void setDh_nrp_name(String dh_nrp_name) {
        this.dh_nrp_name = dh_nrp_name;
    }

    public void setRekap(int rekap) {
        this.rekap = rekap;
    }

}
