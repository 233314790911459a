/*
 * Stores one unit detail row as a Sugar ORM entity, one column per public field, carrying id_dw
 * and pid strings beside the unit readings and a validity flag.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_detail_unit extends SugarRecord {
    public String id_dw;
    public String pid;
    public String cn_unit;
    public String egi;
    /**
     * The hm_ and wh_ start and end readings are strings, so a difference needs parsing first:
     * "120.5" and "118" must become numbers before subtracting to get 2.5.
     */
    public String hm_awal;
    public String hm_akhir;
    public String wh_awal;
    public String wh_akhir;
    /**
     * valid defaults to false, so a row saved without setValid(true) reads as not valid.
     */
    public boolean valid;

    public String getId_dw() {
        return id_dw;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getHm_awal() {
        return hm_awal;
    }

    public void setHm_awal(String hm_awal) {
        this.hm_awal = hm_awal;
    }

    public String getHm_akhir() {
        return hm_akhir;
    }

    public void setHm_akhir(String hm_akhir) {
        this.hm_akhir = hm_akhir;
    }

    public String getWh_awal() {
        return wh_awal;
    }

    public void setWh_awal(String wh_awal) {
        this.wh_awal = wh_awal;
    }

    public String getWh_akhir() {
        return wh_akhir;
    }

    public void setWh_akhir(String wh_akhir) {
        this.wh_akhir = wh_akhir;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
