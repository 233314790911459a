/*
 * Holds eight public values as one record, seven Strings and one Boolean, each with a plain getter
 * and setter and no checks or defaults beyond Java's null.
 */
package com.calnovik.general.model;

public class ClsImPageUpdateApprv {
    public String approve_by;
    /**
     * decision is a boxed Boolean, so it has three states: true, false, and null when never set;
     * unboxing it into a boolean while it is null throws NullPointerException, so callers should
     * test for null first.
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
