/*
 * Holds one row of text, count, flag and timestamp values keyed by pid, tanggal, jam and loader,
 * as public fields with plain getters and setters. There is no explicit constructor, so every
 * field starts null. The types are mixed: created_pdty and created_problem are Strings, while
 * modified_date is a java.util.Date.
 */
package com.calnovik.general.mtbu.fpt.model;

import java.util.Date;

public class ClsListSelisihProdty {

    public String pid;
    public String tanggal;
    public String jam;
    public String loader;
    /**
     * selisih_pdty and selisih_problem are boxed Integer, so null means unset, and unboxing a null
     * one throws NullPointerException.
     */
    public Integer selisih_pdty;
    public Integer selisih_problem;
    public String created_pdty;
    public Date modified_date;
    public String modified_by;
    public String created_by;
    public String created_problem;
    /**
     * is_active is a Boolean with three states. A test like if (getIs_active()) throws
     * NullPointerException when the flag was never set, whereas
     * Boolean.TRUE.equals(getIs_active()) treats null as false.
     */
    public Boolean is_active;
    public String statusproblem;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_pdty() {
        return created_pdty;
    }

    public String getCreated_problem() {
        return created_problem;
    }

    public Boolean getIs_active() {
        return is_active;
    }

    public String getJam() {
        return jam;
    }

    public String getLoader() {
        return loader;
    }

    public String getModified_by() {
        return modified_by;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it with setTime also
     * changes this object's modified_date.
     */
    public Date getModified_date() {
        return modified_date;
    }

    public String getPid() {
        return pid;
    }

    public Integer getSelisih_pdty() {
        return selisih_pdty;
    }

    public Integer getSelisih_problem() {
        return selisih_problem;
    }

    public String getStatusproblem() {
        return statusproblem;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_pdty(String created_pdty) {
        this.created_pdty = created_pdty;
    }

    public void setCreated_problem(String created_problem) {
        this.created_problem = created_problem;
    }

    public void setIs_active(Boolean is_active) {
        this.is_active = is_active;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    /**
     * Stores the caller's Date reference as is, so later changes to that Date show up here.
     */
    public void setModified_date(Date modified_date) {
        this.modified_date = modified_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSelisih_pdty(Integer selisih_pdty) {
        this.selisih_pdty = selisih_pdty;
    }

    public void setSelisih_problem(Integer selisih_problem) {
        this.selisih_problem = selisih_problem;
    }

    public void setStatusproblem(String statusproblem) {
        this.statusproblem = statusproblem;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
