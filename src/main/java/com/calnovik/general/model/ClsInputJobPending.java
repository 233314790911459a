/*
 * Holds thirteen public String fields declared in one statement, each with a getter and setter
 * that only read or write it. No value is checked, converted or defaulted, so every field is null
 * until set and returns exactly what was last stored.
 */
package com.calnovik.general.model;

public class ClsInputJobPending {
    /**
     * All thirteen names share this one comma-separated declaration and with it the public
     * modifier and the String type; a field added here gets both, and one that needs another type
     * or access level must have its own declaration.
     */
    public String equip_no,
            gl,
            kode_bahaya,
            kontrol_bahaya,
            link,
            linkwo,
            pid,
            plan_activity,
            plan_activity_at,
            remark,
            shift,
            tanggal,
            updateby;

    public String getEquip_no() {
        return equip_no;
    }

    public String getGl() {
        return gl;
    }

    public String getKode_bahaya() {
        return kode_bahaya;
    }

    public String getKontrol_bahaya() {
        return kontrol_bahaya;
    }

    public String getLink() {
        return link;
    }

    public String getLinkwo() {
        return linkwo;
    }

    public String getPid() {
        return pid;
    }

    public String getPlan_activity() {
        return plan_activity;
    }

    /**
     * plan_activity_at and plan_activity are separate fields, so setting one never changes the
     * other; tanggal and shift are likewise stored as unparsed text.
     */
    public String getPlan_activity_at() {
        return plan_activity_at;
    }

    public String getRemark() {
        return remark;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setGl(String gl) {
        this.gl = gl;
    }

    public void setKode_bahaya(String kode_bahaya) {
        this.kode_bahaya = kode_bahaya;
    }

    public void setKontrol_bahaya(String kontrol_bahaya) {
        this.kontrol_bahaya = kontrol_bahaya;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkwo(String linkwo) {
        this.linkwo = linkwo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan_activity(String plan_activity) {
        this.plan_activity = plan_activity;
    }

    public void setPlan_activity_at(String plan_activity_at) {
        this.plan_activity_at = plan_activity_at;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
