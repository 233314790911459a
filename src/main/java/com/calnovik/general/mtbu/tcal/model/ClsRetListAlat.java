/*
 * Plain data holder with nine text fields and two Integer fields, each reached through a matching
 * getter and setter that pass values through unchanged. Unlike ClsProductivity30Menit, it does not
 * extend SugarRecord, and nothing in it validates, converts or derives a value.
 */
package com.calnovik.general.mtbu.tcal.model;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until set.
 */
public class ClsRetListAlat {

    public String create_by, dstrct_code, posisi, tanggal, tyre_id, pid, last_activity, wo_repair, remarks;
    /**
     * These are Integer, not int, so both may be null. Comparing two of them with == tests
     * identity outside the cached range of -128 to 127, so 1000 == 1000 can be false, while equals
     * or intValue compare the values.
     */
    public Integer no_stand, status;

    public String getCreate_by() {
        return create_by;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTyre_id() {
        return tyre_id;
    }

    public String getPid() {
        return pid;
    }

    public String getLast_activity() {
        return last_activity;
    }

    public String getWo_repair() {
        return wo_repair;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getNo_stand() {
        return no_stand;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTyre_id(String tyre_id) {
        this.tyre_id = tyre_id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setLast_activity(String last_activity) {
        this.last_activity = last_activity;
    }

    public void setWo_repair(String wo_repair) {
        this.wo_repair = wo_repair;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setNo_stand(Integer no_stand) {
        this.no_stand = no_stand;
    }

    /**
     * This takes an Integer, while ClsRetListAlatDetail keeps its status as a String, so a status
     * cannot be copied from one to the other without conversion.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
