/*
 * Holds one row of a Sugar ORM table. Public fields become columns, and the getters and setters
 * only read and write those fields, with no checks or conversion. Saving, loading and the row id
 * come from SugarRecord, so pid is an ordinary text column next to that id.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_sl_rekap extends SugarRecord {

    public String pid, id_period, dstrct_code, sect_head_nrp, sect_head_nrp_name, sect_head_name;
    /**
     * rekap is a primitive int, so it reads 0 on a new object until it is set, and an unset value
     * can't be told apart from a stored zero.
     */
    public int rekap;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getId_period() {
        return id_period;
    }

    public String getPid() {
        return pid;
    }

    public int getRekap() {
        return rekap;
    }

    public String getSect_head_name() {
        return sect_head_name;
    }

    public String getSect_head_nrp() {
        return sect_head_nrp;
    }

    public String getSect_head_nrp_name() {
        return sect_head_nrp_name;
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

    public void setRekap(int rekap) {
        this.rekap = rekap;
    }

    public void setSect_head_name(String sect_head_name) {
        this.sect_head_name = sect_head_name;
    }

    public void setSect_head_nrp(String sect_head_nrp) {
        this.sect_head_nrp = sect_head_nrp;
    }

    public void setSect_head_nrp_name(String sect_head_nrp_name) {
        this.sect_head_nrp_name = sect_head_nrp_name;
    }
}
