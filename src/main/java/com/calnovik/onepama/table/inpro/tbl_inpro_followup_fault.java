/*
 * Maps one row of a Sugar ORM table for an entry tied to a periode, week and tanggal. The entry
 * belongs to a person identified by nama and nrp within a dept and district, and also holds
 * instruktur, simulator, photo, remarks and pendampingan text. Apart from the save and lookup
 * calls inherited from SugarRecord, the class is only fields and getter/setter pairs, so each row
 * holds exactly what the caller assigns. The two Integer fields, submit and submit_image, sit
 * apart from the text columns and can be null.
 */
package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

public class tbl_inpro_followup_fault extends SugarRecord {

    //tbl_inpro_followup_fault
    public String periode;
    public String week;
    public String tanggal;
    public String dept;
    public String district;
    public String nama;
    public String nrp;
    public String instruktur;
    public String simulator;
    /**
     * photo is a String, not image bytes, and holds whatever text the caller sets.
     */
    public String photo;
    public String remarks;
    public String pendampingan;
    public String pid;
    /**
     * submit and submit_image are boxed Integer, so an unset value is null. Unboxing it, as in int
     * s = rec.getSubmit(), throws NullPointerException.
     */
    public Integer submit;
    public Integer submit_image;

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getInstruktur() {
        return instruktur;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPendampingan() {
        return pendampingan;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPid() {
        return pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSimulator() {
        return simulator;
    }

    public Integer getSubmit() {
        return submit;
    }

    public Integer getSubmit_image() {
        return submit_image;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getWeek() {
        return week;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setInstruktur(String instruktur) {
        this.instruktur = instruktur;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPendampingan(String pendampingan) {
        this.pendampingan = pendampingan;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSimulator(String simulator) {
        this.simulator = simulator;
    }

    public void setSubmit(Integer submit) {
        this.submit = submit;
    }

    public void setSubmit_image(Integer submit_image) {
        this.submit_image = submit_image;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
