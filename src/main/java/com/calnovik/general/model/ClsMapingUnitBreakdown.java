/*
 * Stores eleven string values for one unit record, each reachable as a public field or through a
 * getter and setter that simply read or overwrite it. The accessor names keep the fields'
 * underscores, for example getEquip_no for equip_no.
 */
package com.calnovik.general.model;

public class ClsMapingUnitBreakdown {
    /**
     * Columns such as status_code, status_high_risk and active_status are plain strings, so no set
     * of allowed values is enforced here and any comparison must be done as text. Every field is
     * null until assigned.
     */
    public String pid, equip_no, status_code, keterangan, status_high_risk,category_unit_code,egi, active_status,district, updateby, updateat;

    public String getActive_status() {
        return active_status;
    }

    public String getCategory_unit_code() {
        return category_unit_code;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_high_risk() {
        return status_high_risk;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setActive_status(String active_status) {
        this.active_status = active_status;
    }

    public void setCategory_unit_code(String category_unit_code) {
        this.category_unit_code = category_unit_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_high_risk(String status_high_risk) {
        this.status_high_risk = status_high_risk;
    }

    /**
     * updateat is free text that the class never parses or checks.
     */
    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
