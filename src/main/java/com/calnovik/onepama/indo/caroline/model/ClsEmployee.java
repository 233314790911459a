/*
 * Maps one employee record to eight String fields, each with a matching getter and setter and no
 * other logic. Gson fills the public fields straight from the JSON keys.
 */
package com.calnovik.onepama.indo.caroline.model;

/**
 * Plain data holder for one employee row from GetEmployee and GetSyvoro; every field is public and
 * may be null when the server omits it.
 */
public class ClsEmployee {
    /**
     * Getters return the stored value without any default, so a missing JSON key reaches callers
     * as null.
     */
    public String getBreakfast() {
        return breakfast;
    }

    public String getDept() {
        return dept;
    }

    public String getDinner() {
        return dinner;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKode() {
        return kode;
    }

    public String getLunch() {
        return lunch;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String breakfast;
    public String dept;
    public String dinner;
    public String jabatan;

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDinner(String dinner) {
        this.dinner = dinner;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setLunch(String lunch) {
        this.lunch = lunch;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    /**
     * Field order in the class does not affect Gson mapping, so placing these after the setters
     * changes nothing.
     */
    public String kode;

    public String lunch;
    public String nama;
    public String nrp;

}
