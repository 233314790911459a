/*
 * Carries one record as plain mutable state: eight text fields, three Boolean flags and three
 * java.util.Date values. Each is exposed both as a public field and through a matching getter and
 * setter pair, with no logic between them.
 */
package com.calnovik.general.model;

import java.util.Date;

public class ClsListDamageCore {
    public String nowo;
    public String pid;
    public String nowr;
    public String nosn;
    /**
     * Boxed Boolean, so it has three states, and null means never set. Unboxing a null into a
     * boolean throws NullPointerException, and the same holds for approverepair and orderpart.
     */
    public Boolean approval;
    /**
     * Nothing ties this date to approval: setting one leaves the other unchanged, so callers must
     * set both when they belong together.
     */
    public Date tglapproval;
    public String foto;
    public String updateby;
    public Date createat;
    public Boolean approverepair;
    public Date tglapproverepair;
    public Boolean orderpart;

    public String getNowo() {
        return nowo;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNowr() {
        return nowr;
    }

    public void setNowr(String nowr) {
        this.nowr = nowr;
    }

    public String getNosn() {
        return nosn;
    }

    public void setNosn(String nosn) {
        this.nosn = nosn;
    }

    public Boolean getApproval() {
        return approval;
    }

    public void setApproval(Boolean approval) {
        this.approval = approval;
    }

    public Date getTglapproval() {
        return tglapproval;
    }

    /**
     * Stores the caller's Date reference as is, so later changes to that Date object show through
     * this record, and getTglapproval hands out the same object.
     */
    public void setTglapproval(Date tglapproval) {
        this.tglapproval = tglapproval;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }

    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }

    public Boolean getApproverepair() {
        return approverepair;
    }

    public void setApproverepair(Boolean approverepair) {
        this.approverepair = approverepair;
    }

    public Date getTglapproverepair() {
        return tglapproverepair;
    }

    public void setTglapproverepair(Date tglapproverepair) {
        this.tglapproverepair = tglapproverepair;
    }

    public Boolean getOrderpart() {
        return orderpart;
    }

    public void setOrderpart(Boolean orderpart) {
        this.orderpart = orderpart;
    }
}
