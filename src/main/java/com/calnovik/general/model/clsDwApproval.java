/*
 * Holds one approval row: pid, id_dw, district, nrp, nama, pos_title, tanggal as a string, and an
 * int level_approval. It can be built empty and filled through setters or the public fields, or
 * filled all at once by the eight-argument constructor.
 */
package com.calnovik.general.model;

public class clsDwApproval {
    public String pid;
    public String id_dw;
    public String district;
    public String nrp;
    public String nama;
    public String pos_title;
    /**
     * tanggal is kept as plain text; no date parsing or format check happens here.
     */
    public String tanggal;
    public int level_approval;

    /**
     * Leaves every string null and level_approval at zero, for code that fills the fields
     * afterwards.
     */
    public clsDwApproval(){

    }

    /**
     * Arguments are positional and seven of them are strings, so swapping two still compiles; keep
     * call sites in this exact order.
     */
    public clsDwApproval(String pid, String id_dw, String district, String nrp, String nama, String pos_title, String tanggal, int level_approval) {
        this.pid = pid;
        this.id_dw = id_dw;
        this.district = district;
        this.nrp = nrp;
        this.nama = nama;
        this.pos_title = pos_title;
        this.tanggal = tanggal;
        this.level_approval = level_approval;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId_dw() {
        return id_dw;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public int getLevel_approval() {
        return level_approval;
    }

    public void setLevel_approval(int level_approval) {
        this.level_approval = level_approval;
    }
}
