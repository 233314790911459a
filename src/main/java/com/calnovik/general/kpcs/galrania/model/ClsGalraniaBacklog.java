/*
 * Plain data holder for one backlog record. It has public fields with a getter and a setter for
 * each, and no logic or validation. insert_date is a Date, while tanggal_backlog is kept as a
 * String, and the two status counters are ints.
 */
package com.calnovik.general.kpcs.galrania.model;

import java.util.Date;

/**
 * Model
 */

public class ClsGalraniaBacklog {
    public String pid;
    public String egi;
    public String cn;
    public String hm;
    public String dept;
    public String plan_repair;
    /**
     * The only Date-typed field in this class; it is null until set.
     */
    public Date insert_date;
    public String insert_by;
    public String district;
    public String status;
    public String assign_gl;
    public String remark_gl;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0;
     * status_gl below works the same way.
     */
    public int status_backlog;
    public int status_gl;
    /**
     * Stored as text; this class does no parsing or format check on it.
     */
    public String tanggal_backlog;

    /**
     * Because the fields are public, direct field access and these accessors read and write the
     * same value.
     */
    public String getAssign_gl() {
        return assign_gl;
    }

    public String getCn() {
        return cn;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getHm() {
        return hm;
    }

    public String getInsert_by() {
        return insert_by;
    }

    public Date getInsert_date() {
        return insert_date;
    }

    public String getPid() {
        return pid;
    }

    public String getPlan_repair() {
        return plan_repair;
    }

    public String getRemark_gl() {
        return remark_gl;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_backlog() {
        return status_backlog;
    }

    public int getStatus_gl() {
        return status_gl;
    }

    public String getTanggal_backlog() {
        return tanggal_backlog;
    }

    /**
     * Setters store their argument as given, including null or an empty string.
     */
    public void setAssign_gl(String assign_gl) {
        this.assign_gl = assign_gl;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setInsert_by(String insert_by) {
        this.insert_by = insert_by;
    }

    public void setInsert_date(Date insert_date) {
        this.insert_date = insert_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan_repair(String plan_repair) {
        this.plan_repair = plan_repair;
    }

    public void setRemark_gl(String remark_gl) {
        this.remark_gl = remark_gl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_backlog(int status_backlog) {
        this.status_backlog = status_backlog;
    }

    public void setStatus_gl(int status_gl) {
        this.status_gl = status_gl;
    }

    public void setTanggal_backlog(String tanggal_backlog) {
        this.tanggal_backlog = tanggal_backlog;
    }
}
