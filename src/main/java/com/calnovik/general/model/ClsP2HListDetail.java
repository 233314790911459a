/*
 * Holds the ClsP2HInput field set plus bahaya, item and pilihan, all as Strings whose accessors
 * store and return values unchanged. The two classes share no inheritance, so a ClsP2HListDetail
 * cannot be passed where a ClsP2HInput is expected, and shared fields must be copied one by one.
 */
package com.calnovik.general.model;

public class ClsP2HListDetail {
    /**
     * All twelve fields start as null, so a row filled only from ClsP2HInput values leaves bahaya,
     * item and pilihan null until they are set.
     */
    public String tanggal,shift,nolambung,district,nrpdriver,pid,piditem,actual,type,bahaya,item,pilihan;

    public String getActual() {
        return actual;
    }

    public String getBahaya() {
        return bahaya;
    }

    public String getDistrict() {
        return district;
    }

    public String getItem() {
        return item;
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

    /**
     * pilihan is returned as stored; any comparison with actual is left to the caller.
     */
    public String getPilihan() {
        return pilihan;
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

    public void setBahaya(String bahaya) {
        this.bahaya = bahaya;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setItem(String item) {
        this.item = item;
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

    public void setPilihan(String pilihan) {
        this.pilihan = pilihan;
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
