/*
 * Holds six text fields (nrp, nama, departemen, jabatan, dstrct_code, company) and may also wrap
 * another instance in data, so one object can be either the record itself or an envelope around
 * one. The six-argument constructor fills the text fields and leaves data null. The one-argument
 * constructor sets only data and leaves the text fields null. The no-argument constructor leaves
 * everything null.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsGetProfileUser {
    public String nrp;
    public String nama;
    public String departemen;
    public String jabatan;
    public String dstrct_code;
    public String company;
    /**
     * data has the same type as its holder, so nesting can go to any depth, and a reader must
     * check getData() for null before following it.
     */
    public ClsGetProfileUser data;

    public ClsGetProfileUser(){}

    public String getCompany() {
        return company;
    }

    public ClsGetProfileUser getData() {
        return data;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setData(ClsGetProfileUser data) {
        this.data = data;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public ClsGetProfileUser(ClsGetProfileUser data) {
        this.data = data;
    }

    public ClsGetProfileUser(String nrp, String nama, String departemen, String jabatan, String dstrct_code, String company) {
        this.nrp = nrp;
        this.nama = nama;
        this.departemen = departemen;
        this.jabatan = jabatan;
        this.dstrct_code = dstrct_code;
        this.company = company;
    }
}
