/*
 * Holds one mess check-in record as thirteen string fields, each with a plain getter and setter
 * and no checks. The public fields and the setters write to the same state, so either way of
 * setting a value gives the same result, and any field never set reads as null.
 */
package com.calnovik.general.mtbu.mess.model;

public class ClsCheckinMess {
    /**
     * cek_in, cek_out and tanggal are kept as text and never parsed or compared here. Their format
     * is whatever the code that fills them provides, so sorting or checking dates has to be done
     * by the caller.
     */
    public String domisili,nrp,shif,cek_in,cek_out,updateby,keperluan,keterangan,
            tanggal,mess_tujuan,pid,keperluan_grup,district;

    public String getCek_in() {
        return cek_in;
    }

    public String getCek_out() {
        return cek_out;
    }

    public String getDistrict() {
        return district;
    }

    public String getDomisili() {
        return domisili;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeperluan_grup() {
        return keperluan_grup;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getMess_tujuan() {
        return mess_tujuan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getShif() {
        return shif;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setCek_in(String cek_in) {
        this.cek_in = cek_in;
    }

    public void setCek_out(String cek_out) {
        this.cek_out = cek_out;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeperluan_grup(String keperluan_grup) {
        this.keperluan_grup = keperluan_grup;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setMess_tujuan(String mess_tujuan) {
        this.mess_tujuan = mess_tujuan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShif(String shif) {
        this.shif = shif;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
