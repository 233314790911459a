/*
 * Holds five strings: keperluan, keterangan, nrp, nrp_user_create and pilihan. It has no logic.
 * Four of the names match fields in ClsLemonDetail; nrp_user_create appears only here.
 */
package com.calnovik.general.jiep.cuti_lemon.model;

public class ClsLemonHeader {

    public String keperluan;
    public String keterangan;
    public String nrp;
    /**
     * This sits next to nrp, and nothing in the class requires the two values to match or to
     * differ.
     */
    public String nrp_user_create;
    public String pilihan;

    public ClsLemonHeader() {
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_user_create() {
        return nrp_user_create;
    }

    public String getPilihan() {
        return pilihan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_user_create(String nrp_user_create) {
        this.nrp_user_create = nrp_user_create;
    }

    public void setPilihan(String pilihan) {
        this.pilihan = pilihan;
    }

}
