/*
 * Carries one row of string values for a page listing, with a no-argument constructor and a plain
 * getter and setter for each of its ten fields. The fields are public, so callers can read and
 * write them directly as well as through the accessors, which add no checks or conversions. Every
 * field is null until it is set.
 */
package com.calnovik.general.mtbu.impage.model;

public class ClsPageATRList {
    public String absence_code;
    public String keterangan_revisi;
    public String name;
    public String nrp;
    public String pid;
    public String ta_date;
    /**
     * The in and out values, like ta_date, are kept as raw strings. Nothing here parses them or
     * checks their order, so callers that compare them must convert them first.
     */
    public String trans_in;
    public String trans_out;
    public String valid_in;
    public String valid_out;

    public ClsPageATRList() {
    }

    public String getAbsence_code() {
        return absence_code;
    }

    public String getKeterangan_revisi() {
        return keterangan_revisi;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getTa_date() {
        return ta_date;
    }

    public String getTrans_in() {
        return trans_in;
    }

    public String getTrans_out() {
        return trans_out;
    }

    public String getValid_in() {
        return valid_in;
    }

    public String getValid_out() {
        return valid_out;
    }

    public void setAbsence_code(String absence_code) {
        this.absence_code = absence_code;
    }

    public void setKeterangan_revisi(String keterangan_revisi) {
        this.keterangan_revisi = keterangan_revisi;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTa_date(String ta_date) {
        this.ta_date = ta_date;
    }

    public void setTrans_in(String trans_in) {
        this.trans_in = trans_in;
    }

    public void setTrans_out(String trans_out) {
        this.trans_out = trans_out;
    }

    public void setValid_in(String valid_in) {
        this.valid_in = valid_in;
    }

    public void setValid_out(String valid_out) {
        this.valid_out = valid_out;
    }
}
