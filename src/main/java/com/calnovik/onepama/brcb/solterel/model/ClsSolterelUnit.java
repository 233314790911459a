/*
 * Gson model returned as one object by getUnit and getJenisUnitActive, and as a list by
 * getJenisUnitActive2. It carries its own unit fields plus two nested lists of the same type,
 * listAllUnit and listCpe. Every accessor is a plain field read or write.
 */
package com.calnovik.onepama.brcb.solterel.model;

import java.util.List;

public class ClsSolterelUnit {
    public String pid;
    public String desc_jenis;
    public String district;
    /**
     * sn_unit and unit are separate strings; no link between them is checked here.
     */
    public String sn_unit;
    public String unit;
    public String remarks;
    /**
     * Boxed Booleans, so a missing key leaves them null, and assigning either to a boolean then
     * throws a NullPointerException.
     */
    public Boolean status, active;
    /**
     * Both nested lists are null when their key is absent, and nothing here creates them.
     */
    public List<ClsSolterelUnit> listAllUnit;
    public List<ClsSolterelUnit> listCpe;

    public Boolean getActive() {
        return active;
    }

    public String getDesc_jenis() {
        return desc_jenis;
    }

    public String getDistrict() {
        return district;
    }

    public List<ClsSolterelUnit> getListAllUnit() {
        return listAllUnit;
    }

    public List<ClsSolterelUnit> getListCpe() {
        return listCpe;
    }

    public String getPid() {
        return pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSn_unit() {
        return sn_unit;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setDesc_jenis(String desc_jenis) {
        this.desc_jenis = desc_jenis;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setListAllUnit(List<ClsSolterelUnit> listAllUnit) {
        this.listAllUnit = listAllUnit;
    }

    public void setListCpe(List<ClsSolterelUnit> listCpe) {
        this.listCpe = listCpe;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSn_unit(String sn_unit) {
        this.sn_unit = sn_unit;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
