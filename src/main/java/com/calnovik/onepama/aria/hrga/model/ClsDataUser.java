/*
 * Holds five String values and one ClsAksesSKL reference as public fields. Each field has a getter
 * and setter that read or assign it directly with no checks, so an instance built with the
 * implicit constructor has every field null until set.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsDataUser {

    public String nama;
    public String nrp;
    public String dept_code;
    public String tanggal;
    public String tanggal_akhir;
    /**
     * The setter stores the given reference itself, so this object and the caller share one
     * ClsAksesSKL instance.
     */
    public ClsAksesSKL approver_skl;

    public ClsAksesSKL getApprover_skl() {
        return approver_skl;
    }

    public void setApprover_skl(ClsAksesSKL approver_skl) {
        this.approver_skl = approver_skl;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getTanggal_akhir() {
        return tanggal_akhir;
    }

    public void setTanggal_akhir(String tanggal_akhir) {
        this.tanggal_akhir = tanggal_akhir;
    }


}
