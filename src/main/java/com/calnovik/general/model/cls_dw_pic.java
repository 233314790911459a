/*
 * Holds four public strings, dept, nrp, nama and position, each with a getter and setter; with no
 * constructor declared, Java supplies a no-argument one that leaves all four null.
 */
package com.calnovik.general.model;

public class cls_dw_pic {
    public String dept;
    public String nrp;
    public String nama;
    public String position;

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
