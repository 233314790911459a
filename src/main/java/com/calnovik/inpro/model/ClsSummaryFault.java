/*
 * Row type for ServiceInpro.GetSummaryFault. Gson maps each JSON key to the field of the same
 * name, and the accessors wrap those fields. Any key the reply omits stays null.
 */
package com.calnovik.inpro.model;

public class ClsSummaryFault {
    public String nrp;
    public String nama;
    public String dept;
    public String district;
    public String code;
    public String error_message;
    public String pid;
    /**
     * Integer, so a missing count is null, not 0. Totalling jumlah across rows must treat null
     * explicitly, since auto-unboxing throws NullPointerException.
     */
    public Integer jumlah;
    /**
     * Kept as the server's string; nothing here parses or orders it as a date.
     */
    public String date_insert;


    /**
     * Gson calls this constructor when it builds each row.
     */
    public ClsSummaryFault(){}

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getCode() {
        return code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getPid() {
        return pid;
    }

    public Integer getJumlah(){
        return jumlah;
    }

    public String getDate_insert() {
        return date_insert;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }

    public void setDate_insert(String date_insert) {
        this.date_insert = date_insert;
    }
}
