/*
 * Holds one record of nineteen string values as public fields with getter and setter pairs that
 * store and return them unchanged; every field starts as null.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsMaintenanceSarana {
    public String pid;
    public String nrp;
    public String kode_supplier;
    public String nama_supplier;
    /**
     * duedate, tanggal_plan, tanggal_aktual and tanggal_finish are all strings; nothing here
     * orders or compares them, so a finish date earlier than the plan date is stored as given.
     */
    public String duedate;
    public String tanggal_plan;
    /**
     * time_start and time_finish are kept apart from the date fields, so any combining of a date
     * with its time happens outside this class.
     */
    public String time_start;
    /**
     * status is free text; the setter checks it against no set of allowed values.
     */
    public String status;
    public String no_lambung;
    public String tanggal_aktual;
    public String district;
    public String dept_sarana;
    public String time_finish;
    public String dept_name;
    public String remark;
    public String tanggal_finish;
    /**
     * evidence is stored as an ordinary string and is not interpreted here.
     */
    public String evidence;
    /**
     * pid_takeup is separate from pid; setting one leaves the other untouched.
     */
    public String pid_takeup;
    /**
     * prosentase is a String, not a number, so a caller needing arithmetic must parse it, and a
     * non-numeric value is stored without complaint.
     */
    public String prosentase;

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

    public String getKode_supplier() {
        return kode_supplier;
    }

    public void setKode_supplier(String kode_supplier) {
        this.kode_supplier = kode_supplier;
    }

    public String getNama_supplier() {
        return nama_supplier;
    }

    public void setNama_supplier(String nama_supplier) {
        this.nama_supplier = nama_supplier;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getTanggal_plan() {
        return tanggal_plan;
    }

    public void setTanggal_plan(String tanggal_plan) {
        this.tanggal_plan = tanggal_plan;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public String getTanggal_aktual() {
        return tanggal_aktual;
    }

    public void setTanggal_aktual(String tanggal_aktual) {
        this.tanggal_aktual = tanggal_aktual;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDept_sarana() {
        return dept_sarana;
    }

    public void setDept_sarana(String dept_sarana) {
        this.dept_sarana = dept_sarana;
    }

    public String getTime_finish() {
        return time_finish;
    }

    public void setTime_finish(String time_finish) {
        this.time_finish = time_finish;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTanggal_finish() {
        return tanggal_finish;
    }

    public void setTanggal_finish(String tanggal_finish) {
        this.tanggal_finish = tanggal_finish;
    }

    public String getEvidence() {
        return evidence;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public String getPid_takeup() {
        return pid_takeup;
    }

    public void setPid_takeup(String pid_takeup) {
        this.pid_takeup = pid_takeup;
    }

    public String getProsentase() {
        return prosentase;
    }

    public void setProsentase(String prosentase) {
        this.prosentase = prosentase;
    }
}
