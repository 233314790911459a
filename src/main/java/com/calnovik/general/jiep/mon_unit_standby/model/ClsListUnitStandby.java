package com.calnovik.general.jiep.mon_unit_standby.model;

/**
 * One unit of the standby-unit master: the unit, its status, hour meter and age, and remarks.
 */
public class ClsListUnitStandby {
    public String cn_unit;
    public String dstrct_code;
    public String egi;
    public String equip_status;
    public int hm;
    public float umur;
    public String remarks;

    public String getCn_unit() {
        return cn_unit;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getEquip_status() {
        return equip_status;
    }

    public void setEquip_status(String equip_status) {
        this.equip_status = equip_status;
    }

    public int getHm() {
        return hm;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public float getUmur() {
        return umur;
    }

    public void setUmur(float umur) {
        this.umur = umur;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
