/*
 * Plain holder for one WO hang record with nine String fields, each exposed both as a public field
 * and through a getter/setter pair. The accessors neither validate nor convert, so null or any
 * text passes through unchanged.
 */
package com.calnovik.general.mtbu.gardemex.model;

public class ClsBigdataWOHang {

    public String pid;
    public String opr_nrp;
    public String opr_nama;
    public String unit;
    /**
     * Time values are kept as text, so any parsing or comparison is left to the code that reads
     * them.
     */
    public String psg_time;
    public String asg_time;
    public String waktu_sekarang;
    public String mobilestatusid;
    public String posname;

    public String getAsg_time() {
        return asg_time;
    }

    public String getMobilestatusid() {
        return mobilestatusid;
    }

    public String getOpr_nama() {
        return opr_nama;
    }

    public String getOpr_nrp() {
        return opr_nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPosname() {
        return posname;
    }

    public String getPsg_time() {
        return psg_time;
    }

    public String getUnit() {
        return unit;
    }

    public String getWaktu_sekarang() {
        return waktu_sekarang;
    }

    public void setAsg_time(String asg_time) {
        this.asg_time = asg_time;
    }

    public void setMobilestatusid(String mobilestatusid) {
        this.mobilestatusid = mobilestatusid;
    }

    public void setOpr_nama(String opr_nama) {
        this.opr_nama = opr_nama;
    }

    public void setOpr_nrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosname(String posname) {
        this.posname = posname;
    }

    public void setPsg_time(String psg_time) {
        this.psg_time = psg_time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWaktu_sekarang(String waktu_sekarang) {
        this.waktu_sekarang = waktu_sekarang;
    }
}
