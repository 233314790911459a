/*
 * Describes one person by nrp, nama, dept_code, dstrct_code and pos_title. It can carry a list of
 * ClsListBawahan entries in list_bawahan, so one instance may serve as a container for many.
 * Fields are public, and the accessors only read or write them.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsListBawahan {
    public String nrp;
    public String nama;
    public String dept_code;
    public String dstrct_code;
    public String pos_title;
    /**
     * Each entry in the list has its own list_bawahan, which stays null unless set.
     * setList_bawahan keeps the caller's list by reference.
     */
    public List<ClsListBawahan> list_bawahan;

    public String getDept_code() {
        return dept_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public List<ClsListBawahan> getList_bawahan() {
        return list_bawahan;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setList_bawahan(List<ClsListBawahan> list_bawahan) {
        this.list_bawahan = list_bawahan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }
}
