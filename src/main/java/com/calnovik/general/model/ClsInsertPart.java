/*
 * Carries seven public String fields, all declared in one statement, each with a getter and setter
 * that just read or write the field.
 */
package com.calnovik.general.model;

public class ClsInsertPart {
    /**
     * Every field defaults to null; createat and idtrans are plain text with no format or
     * uniqueness check here, so callers must supply and validate them.
     */
    public String nosn,namapart,updateby,createat,idtrans,pid,remark;

    public String getCreateat() {
        return createat;
    }

    public String getIdtrans() {
        return idtrans;
    }

    public String getNamapart() {
        return namapart;
    }

    public String getNosn() {
        return nosn;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    public void setIdtrans(String idtrans) {
        this.idtrans = idtrans;
    }

    public void setNamapart(String namapart) {
        this.namapart = namapart;
    }

    public void setNosn(String nosn) {
        this.nosn = nosn;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
