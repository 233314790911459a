/*
 * Stores employee details as a Sugar ORM record whose accessors pass values through unchanged. No
 * field is marked unique or required, so saving two objects with the same nrp creates two rows,
 * each with its own Sugar id.
 */
package com.calnovik.onepama.table.calvoto;

import com.orm.SugarRecord;

/**
 * Employee row with lowercase field names, unlike the uppercase calvoto tables. Every field starts
 * as null.
 */
public class tbl_calvoto_employee extends SugarRecord {
    public String nrp;
    public String nama;
    public String dept;
    public String distrik;
    public String jabatan;

    public  String getNrp() {
        return nrp;
    }

    public  String getNama() {
        return nama;
    }

    public   String getDept() {
        return dept;
    }

    public  String getDistrik() {
        return distrik;
    }

    public  String getJabatan() {
        return jabatan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }
}
