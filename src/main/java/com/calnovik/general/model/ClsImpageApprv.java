/*
 * Holds one record as eighteen public fields, seventeen Strings and one Boolean, each reachable
 * directly or through a getter and setter pair that only reads or writes the field. Nothing is
 * derived or validated, so every field is null until set and reads back exactly what was last
 * stored.
 */
package com.calnovik.general.model;

public class ClsImpageApprv {

    /**
     * Every String here, including approve_at, insert_date and tanggal, is held as raw text with
     * no parsing, so any ordering or comparison is left to the caller and depends on the format of
     * the text it receives.
     */
    public String akhir;
    public String aplikasi;
    public String approve_at;
    public String approve_by;
    public String approve_remark;
    public String awal;
    public String dept;
    public String insert_by;
    public String insert_date;
    public String modul;
    public String nomor;
    public String pic;
    public String pid;
    public String status_app;
    public String tanggal;
    public String updatedesc;
    /**
     * approval is a boxed Boolean, so it has three states: true, false, or null before any set;
     * unboxing a null value throws NullPointerException.
     */
    public Boolean approval;
    public String deskripsi;

    public String getAkhir() {
        return akhir;
    }

    public String getAplikasi() {
        return aplikasi;
    }

    public Boolean getApproval() {
        return approval;
    }

    public String getApprove_at() {
        return approve_at;
    }

    public String getApprove_by() {
        return approve_by;
    }

    public String getApprove_remark() {
        return approve_remark;
    }

    public String getAwal() {
        return awal;
    }

    public String getDept() {
        return dept;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getInsert_by() {
        return insert_by;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public String getModul() {
        return modul;
    }

    public String getNomor() {
        return nomor;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_app() {
        return status_app;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdatedesc() {
        return updatedesc;
    }

    /**
     * Setters overwrite without checks; akhir and awal are independent fields, and no order
     * between them is enforced.
     */
    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAplikasi(String aplikasi) {
        this.aplikasi = aplikasi;
    }

    /**
     * Passing null returns approval to its unset third state, after which getApproval returns null
     * again.
     */
    public void setApproval(Boolean approval) {
        this.approval = approval;
    }

    public void setApprove_at(String approve_at) {
        this.approve_at = approve_at;
    }

    public void setApprove_by(String approve_by) {
        this.approve_by = approve_by;
    }

    public void setApprove_remark(String approve_remark) {
        this.approve_remark = approve_remark;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setInsert_by(String insert_by) {
        this.insert_by = insert_by;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_app(String status_app) {
        this.status_app = status_app;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdatedesc(String updatedesc) {
        this.updatedesc = updatedesc;
    }
}
