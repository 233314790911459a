/*
 * Maps one row of a Sugar ORM table whose columns come from the public fields below, mixing text
 * fields with int counters and flags. SugarRecord adds the id and persistence, and every accessor
 * simply reads or writes one field. Callers set values through the setters before a save, and the
 * class itself checks nothing.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_hr extends SugarRecord {
    /**
     * This one declaration lists thirteen String fields. Each is still a separate column, and all
     * of them start as null.
     */
    public String pid, pid_hr, tanggal, activity, lokasi_pelaksanaan, lokasi_hr, nrp_pic,
            pos_pic, remark, distrik, dept_in_charge, dept_in_charge_code, isinspeksi;
    /**
     * progress and total_progress both start at 0, and no rule here ties one to the other. A
     * caller computing progress / total_progress on a fresh record divides by int zero, which
     * throws ArithmeticException.
     */
    public int jam_followup, progress;
    /**
     * status is a String while status_hr below is an int, so the two are read and set through
     * different types.
     */
    public String status;
    /**
     * These five ints default to 0. A query on, say, upload_status = 0 therefore matches rows
     * explicitly set to 0 as well as rows whose setter never ran.
     */
    public int status_hr, flow, total_progress, kondisi, upload_status;

    public String getActivity() {
        return activity;
    }

    public String getDept_in_charge() {
        return dept_in_charge;
    }

    public String getDept_in_charge_code() {
        return dept_in_charge_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public int getFlow() {
        return flow;
    }

    public String getIsinspeksi() {
        return isinspeksi;
    }

    public int getJam_followup() {
        return jam_followup;
    }

    public int getKondisi() {
        return kondisi;
    }

    public String getLokasi_hr() {
        return lokasi_hr;
    }

    public String getLokasi_pelaksanaan() {
        return lokasi_pelaksanaan;
    }

    public String getNrp_pic() {
        return nrp_pic;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_hr() {
        return pid_hr;
    }

    public String getPos_pic() {
        return pos_pic;
    }

    public int getProgress() {
        return progress;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_hr() {
        return status_hr;
    }

    public String getTanggal() {
        return tanggal;
    }

    public int getTotal_progress() {
        return total_progress;
    }

    public int getUpload_status() {
        return upload_status;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setDept_in_charge(String dept_in_charge) {
        this.dept_in_charge = dept_in_charge;
    }

    public void setDept_in_charge_code(String dept_in_charge_code) {
        this.dept_in_charge_code = dept_in_charge_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setIsinspeksi(String isinspeksi) {
        this.isinspeksi = isinspeksi;
    }

    public void setJam_followup(int jam_followup) {
        this.jam_followup = jam_followup;
    }

    public void setKondisi(int kondisi) {
        this.kondisi = kondisi;
    }

    public void setLokasi_hr(String lokasi_hr) {
        this.lokasi_hr = lokasi_hr;
    }

    public void setLokasi_pelaksanaan(String lokasi_pelaksanaan) {
        this.lokasi_pelaksanaan = lokasi_pelaksanaan;
    }

    public void setNrp_pic(String nrp_pic) {
        this.nrp_pic = nrp_pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_hr(String pid_hr) {
        this.pid_hr = pid_hr;
    }

    public void setPos_pic(String pos_pic) {
        this.pos_pic = pos_pic;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_hr(int status_hr) {
        this.status_hr = status_hr;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTotal_progress(int total_progress) {
        this.total_progress = total_progress;
    }

    public void setUpload_status(int upload_status) {
        this.upload_status = upload_status;
    }
}
