/*
 * Holds the parameters of one approval as public fields with plain accessors, mixing Strings, two
 * Dates and a boolean flag.
 */
package com.calnovik.general.mtbu.phd.model;

import java.util.Date;

public class phdParamApproval {
    public String nrp ;
    public String trans_date ;
    public String pid ;
    public String status ;
    public String file_follow_up ;
    /**
     * tgl_masuk and date_approve are shared by reference: their setters keep the caller's Date
     * instance and their getters return it, so later changes to that object show up here.
     */
    public Date tgl_masuk ;
    public String pesan ;
    public Date date_approve ;
    /**
     * approve is a primitive boolean read through isApprove; it starts false, so an object that
     * was never set looks the same as an explicit false.
     */
    public boolean approve ;

    public String getNrp() {
        return nrp;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getFile_follow_up() {
        return file_follow_up;
    }

    public Date getTgl_masuk() {
        return tgl_masuk;
    }

    public String getPesan() {
        return pesan;
    }

    public Date getDate_approve() {
        return date_approve;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFile_follow_up(String file_follow_up) {
        this.file_follow_up = file_follow_up;
    }

    public void setTgl_masuk(Date tgl_masuk) {
        this.tgl_masuk = tgl_masuk;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }

    public void setDate_approve(Date date_approve) {
        this.date_approve = date_approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }
}
