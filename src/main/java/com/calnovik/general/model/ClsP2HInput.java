/*
 * Carries one input row of nine String fields with pass-through getters and setters. Its fields
 * match the first nine fields of ClsP2HListDetail, in the same order, so values can be copied
 * field by field into that class.
 */
package com.calnovik.general.model;

public class ClsP2HInput {
    /**
     * pid and piditem are two separate String fields. actual and type are free text, with no check
     * on their values here.
     */
    public String tanggal,shift,nolambung,district,nrpdriver,pid,piditem,actual,type;

    public String getActual() {
        return actual;
    }

    public String getDistrict() {
        return district;
    }

    public String getNolambung() {
        return nolambung;
    }

    public String getNrpdriver() {
        return nrpdriver;
    }

    public String getPid() {
        return pid;
    }

    public String getPiditem() {
        return piditem;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getType() {
        return type;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNolambung(String nolambung) {
        this.nolambung = nolambung;
    }

    public void setNrpdriver(String nrpdriver) {
        this.nrpdriver = nrpdriver;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPiditem(String piditem) {
        this.piditem = piditem;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setType(String type) {
        this.type = type;
    }
}
