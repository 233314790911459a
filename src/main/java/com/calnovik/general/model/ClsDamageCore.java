/*
 * Holds one damage record as public fields, each with a getter and setter. Getters return the
 * fields unchanged, setters store their arguments unchanged with no checks, and unset fields stay
 * null.
 */
package com.calnovik.general.model;

import java.util.Date;

public class ClsDamageCore {
    public String equipno, updateby, hmunit, nowr, nowo, nosn, foto, pid;
    /**
     * This is a boxed Boolean, so it has three states: true, false, or null when never set.
     * Unboxing a null value into a boolean throws NullPointerException.
     */
    public Boolean approval;
    /**
     * Date is mutable and the setters store the reference they are given, so a caller who later
     * changes that Date object also changes this record.
     */
    public Date tglapproval, createat;

    /**
     * Returns the boxed value, possibly null, so callers must null-check it before using it as a
     * boolean.
     */
    public Boolean getApproval() {
        return approval;
    }

    public Date getCreateat() {
        return createat;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getFoto() {
        return foto;
    }

    public String getHmunit() {
        return hmunit;
    }

    public String getNosn() {
        return nosn;
    }

    public String getNowo() {
        return nowo;
    }

    public String getNowr() {
        return nowr;
    }

    public String getPid() {
        return pid;
    }

    public Date getTglapproval() {
        return tglapproval;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setApproval(Boolean approval) {
        this.approval = approval;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setHmunit(String hmunit) {
        this.hmunit = hmunit;
    }

    public void setNosn(String nosn) {
        this.nosn = nosn;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setNowr(String nowr) {
        this.nowr = nowr;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTglapproval(Date tglapproval) {
        this.tglapproval = tglapproval;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
