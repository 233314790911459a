/*
 * Holds one record as seven public fields, four strings, a boxed Boolean and two Dates, each
 * mirrored by a plain getter and setter that only read or assign it, with no validation.
 */
package com.calnovik.general.mtbu.rim.model;

import java.util.Date;

public class ClsDamageCore {
    public String nosn,foto,pid,updateby;
    /**
     * approval starts as null, a state separate from false; unboxing it while unset, as in if
     * (rec.getApproval()), throws NullPointerException.
     */
    public Boolean approval;
    /**
     * Both Dates are stored and returned by reference, so mutating one outside this object changes
     * what the record reports.
     */
    public Date tglapproval,createat;

    public Boolean getApproval() {
        return approval;
    }

    public Date getCreateat() {
        return createat;
    }

    public String getFoto() {
        return foto;
    }

    public String getNosn() {
        return nosn;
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

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setNosn(String nosn) {
        this.nosn = nosn;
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
