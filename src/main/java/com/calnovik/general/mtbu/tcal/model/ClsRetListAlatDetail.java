/*
 * Holds one detail record with twelve text fields, three Integer fields and one java.util.Date,
 * each reached through a getter and setter that store and return the value unchanged. No
 * constructor is declared, so instances start with every field null and are filled one field at a
 * time.
 */
package com.calnovik.general.mtbu.tcal.model;

import java.util.Date;

public class ClsRetListAlatDetail {
    /**
     * android_startdate is text while created_date is a Date, so the two cannot be compared
     * without parsing the string first, and nothing here fixes the string's format.
     */
    public String no_inspeksi, wo_repair, pid, nrp_mechanic, nama_mechanic, langkah, nrp_secondary, status, foto, lama_eksekusi_str, created_by, android_startdate;
    /**
     * These are boxed Integers that may be null. is_done is an Integer rather than a boolean, so
     * any number, not only two states, can be stored in it.
     */
    public Integer lama_eksekusi_inseconds, is_done, no_urut;
    /**
     * Date is mutable and is held by reference, so the caller and this record share the same
     * object, and a later setTime on it changes what getCreated_date returns.
     */
    public Date created_date;

    public String getNo_inspeksi() {
        return no_inspeksi;
    }

    public String getWo_repair() {
        return wo_repair;
    }

    public String getPid() {
        return pid;
    }

    public String getNrp_mechanic() {
        return nrp_mechanic;
    }

    public String getNama_mechanic() {
        return nama_mechanic;
    }

    public String getLangkah() {
        return langkah;
    }

    public String getNrp_secondary() {
        return nrp_secondary;
    }

    public String getStatus() {
        return status;
    }

    public String getFoto() {
        return foto;
    }

    public String getLama_eksekusi_str() {
        return lama_eksekusi_str;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getAndroid_startdate() {
        return android_startdate;
    }

    public Integer getLama_eksekusi_inseconds() {
        return lama_eksekusi_inseconds;
    }

    public Integer getIs_done() {
        return is_done;
    }

    public Integer getNo_urut() {
        return no_urut;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public void setNo_inspeksi(String no_inspeksi) {
        this.no_inspeksi = no_inspeksi;
    }

    public void setWo_repair(String wo_repair) {
        this.wo_repair = wo_repair;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp_mechanic(String nrp_mechanic) {
        this.nrp_mechanic = nrp_mechanic;
    }

    public void setNama_mechanic(String nama_mechanic) {
        this.nama_mechanic = nama_mechanic;
    }

    public void setLangkah(String langkah) {
        this.langkah = langkah;
    }

    public void setNrp_secondary(String nrp_secondary) {
        this.nrp_secondary = nrp_secondary;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setLama_eksekusi_str(String lama_eksekusi_str) {
        this.lama_eksekusi_str = lama_eksekusi_str;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setAndroid_startdate(String android_startdate) {
        this.android_startdate = android_startdate;
    }

    public void setLama_eksekusi_inseconds(Integer lama_eksekusi_inseconds) {
        this.lama_eksekusi_inseconds = lama_eksekusi_inseconds;
    }

    public void setIs_done(Integer is_done) {
        this.is_done = is_done;
    }

    public void setNo_urut(Integer no_urut) {
        this.no_urut = no_urut;
    }

    /**
     * This stores the caller's Date object itself, not a copy; passing null clears the field.
     */
    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }
}
