/*
 * Carries five String fields per record (district, departemen, nrp, nama, pos_title), each public
 * and exposed through a plain getter and setter that neither validate nor convert values.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsListGL {
    public String district;
    public String departemen;
    public String nrp;
    public String nama;
    public String pos_title;

    /**
     * Getters return the field as stored, including null when no setter or direct assignment has
     * run.
     */
    public String getDepartemen() {
        return departemen;
    }

    public String getDistrict() {
        return district;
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

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrict(String district) {
        this.district = district;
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
