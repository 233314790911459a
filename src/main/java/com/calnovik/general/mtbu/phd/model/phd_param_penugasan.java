/*
 * Holds the parameters of one request as public fields with matching getters and setters, none of
 * them validated or initialised.
 */
package com.calnovik.general.mtbu.phd.model;

import java.util.Date;

public class phd_param_penugasan {
    /**
     * All string fields start null.
     */
    public String pid;
    public String nrp;
    public String file_follow_up;
    public String status;
    /**
     * trans_date is kept as a String while tgl_masuk and date_approve are Date objects, so any
     * date format for trans_date is up to the caller.
     */
    public String trans_date;
    public Date tgl_masuk;
    /**
     * Defaults to false, and date_approve stays null until set; setting one does not change the
     * other.
     */
    public boolean approve;
    public Date date_approve;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getFile_follow_up() {
        return file_follow_up;
    }

    public void setFile_follow_up(String file_follow_up) {
        this.file_follow_up = file_follow_up;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    public Date getTgl_masuk() {
        return tgl_masuk;
    }

    public void setTgl_masuk(Date tgl_masuk) {
        this.tgl_masuk = tgl_masuk;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public Date getDate_approve() {
        return date_approve;
    }

    public void setDate_approve(Date date_approve) {
        this.date_approve = date_approve;
    }
}
