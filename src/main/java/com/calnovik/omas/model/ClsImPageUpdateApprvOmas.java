/*
 * Holds eight public fields, each with a getter and a setter. Seven are Strings and decision is a
 * boxed Boolean, all null until set, and the accessors pass values straight through.
 */
package com.calnovik.omas.model;

public class ClsImPageUpdateApprvOmas {
    public String approve_by;
    /**
     * As a boxed Boolean this has three states: true, false, and null until set. Unboxing it, as
     * in if (x.getDecision()), throws NullPointerException when it is null, so check for null
     * first.
     */
    public Boolean decision;
    public String district;
    public String modul;
    public String nomor;
    public String pid;
    public String remark;
    public String status_app;

    public String getApprove_by() {
        return approve_by;
    }

    public Boolean getDecision() {
        return decision;
    }

    public String getDistrict() {
        return district;
    }

    public String getModul() {
        return modul;
    }

    public String getNomor() {
        return nomor;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus_app() {
        return status_app;
    }

    public void setApprove_by(String approve_by) {
        this.approve_by = approve_by;
    }

    /**
     * Accepts null, which returns decision to its unset state.
     */
    public void setDecision(Boolean decision) {
        this.decision = decision;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus_app(String status_app) {
        this.status_app = status_app;
    }
}
