/*
 * Holds thirteen public string fields, each with a matching getter and setter. It declares no
 * constructor, so instances start with every field null and are filled one field at a time. It is
 * not Parcelable. The class keeps dept_sarana and dept_name as two separate fields with their own
 * accessors. Setting one leaves the other unchanged.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsRefDriverSarana {
    /**
     * Public fields can be read and written directly, which bypasses the accessors.
     */
    public String pid;
    public String nrp;
    public String district;
    public String nama_supplier;
    public String no_hp_driver;
    public String no_pintu_sarana;
    public String nama;
    public String dept_sarana;
    public String tipe_sarana;
    public String shift;
    public String inserted_date;
    public String kode_supplier;
    public String dept_name;

    /**
     * Reads dept_name only. It does not fall back to dept_sarana when dept_name is null.
     */
    public String getDept_name() {
        return dept_name;
    }

    /**
     * Independent of dept_name. Each department field has to be set on its own.
     */
    public String getDept_sarana() {
        return dept_sarana;
    }

    public String getDistrict() {
        return district;
    }

    public String getInserted_date() {
        return inserted_date;
    }

    public String getKode_supplier() {
        return kode_supplier;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_supplier() {
        return nama_supplier;
    }

    public String getNo_hp_driver() {
        return no_hp_driver;
    }

    public String getNo_pintu_sarana() {
        return no_pintu_sarana;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public String getTipe_sarana() {
        return tipe_sarana;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setDept_sarana(String dept_sarana) {
        this.dept_sarana = dept_sarana;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
    }

    public void setKode_supplier(String kode_supplier) {
        this.kode_supplier = kode_supplier;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_supplier(String nama_supplier) {
        this.nama_supplier = nama_supplier;
    }

    public void setNo_hp_driver(String no_hp_driver) {
        this.no_hp_driver = no_hp_driver;
    }

    public void setNo_pintu_sarana(String no_pintu_sarana) {
        this.no_pintu_sarana = no_pintu_sarana;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTipe_sarana(String tipe_sarana) {
        this.tipe_sarana = tipe_sarana;
    }
}
