/*
 * Plain data holder for one problem entry. It has public fields with a matching getter and setter
 * for each, and no validation. Every field is a String except insert_date, so durasi holds a
 * duration only as text.
 */
package com.calnovik.general.kpcs.galrania.model;

import java.util.Date;

/**
 * Model
 */
public class ClsGalraniaBacklogProb {
    public String pid;
    public String pid_trans;
    public String trouble;
    public String remark;
    public String plan_repair;
    /**
     * Text only; any arithmetic on the duration needs parsing by whoever reads it.
     */
    public String durasi;
    public String comp_code;
    public String status;
    /**
     * Null until set, unlike the String fields, which are also null but never typed as dates.
     */
    public Date insert_date;

    public String getComp_code() {
        return comp_code;
    }

    public String getDurasi() {
        return durasi;
    }

    public Date getInsert_date() {
        return insert_date;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_trans() {
        return pid_trans;
    }

    public String getPlan_repair() {
        return plan_repair;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTrouble() {
        return trouble;
    }

    /**
     * Setters store the argument unchanged, including null.
     */
    public void setComp_code(String comp_code) {
        this.comp_code = comp_code;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public void setInsert_date(Date insert_date) {
        this.insert_date = insert_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_trans(String pid_trans) {
        this.pid_trans = pid_trans;
    }

    public void setPlan_repair(String plan_repair) {
        this.plan_repair = plan_repair;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }
}
