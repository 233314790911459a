/*
 * Holds one employee list row as six public string fields with plain get/set pairs. Only the
 * implicit empty constructor exists, so each field is null until set.
 */
package com.calnovik.hcnoi.model;

public class ClsListEmployee {
    /**
     * is_claim is text, not a boolean, so its accessor is getIs_claim and any test on it is a
     * string comparison done by the caller.
     */
    public String nrp, nama, status_keluarga, dept, jabatan, is_claim;


    public String getDept() {
        return dept;
    }

    public String getIs_claim() {
        return is_claim;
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

    public String getStatus_keluarga() {
        return status_keluarga;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setIs_claim(String is_claim) {
        this.is_claim = is_claim;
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

    public void setStatus_keluarga(String status_keluarga) {
        this.status_keluarga = status_keluarga;
    }


}
