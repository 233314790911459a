/*
 * Holds one check entry keyed by cn_unit and nrp_oprt, with a six-argument constructor for the
 * core values and setters for the rest. The fields are public and the accessors only read or
 * assign, so no value is checked or derived.
 */
package com.calnovik.general.model;

public class ClsFaCheck {
    public String cn_unit;
    public String nrp_oprt;
    public String nama_oprt;
    public String nrp_gl;
    public String fleet;
    public String lokasi;
    public String waktu_kritis;
    public String shift;
    public String tanggal_input;

    /**
     * This is an Integer, not an int, so it can be null; unboxing it, as in int s = getStatus(),
     * throws NullPointerException when it is null.
     */
    public Integer status;

    /**
     * Fills cn_unit, nrp_oprt, nama_oprt, nrp_gl, status and tanggal_input in argument order, with
     * status fifth; fleet, lokasi, waktu_kritis and shift stay null until their setters run. The
     * other five arguments are all String, so swapping two of them still compiles.
     */
    public ClsFaCheck(String CN_UNIT,String NRP_OPERATOR,String NAMA_OPERATOR,String NRP_GL,Integer STATUS,String TANGGAL_INPUT){
        this.cn_unit = CN_UNIT;
        this.nrp_oprt = NRP_OPERATOR;
        this.nama_oprt = NAMA_OPERATOR;
        this.nrp_gl = NRP_GL;
        this.status = STATUS;
        this.tanggal_input = TANGGAL_INPUT;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public String getFleet() {
        return fleet;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNama_oprt() {
        return nama_oprt;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public String getNrp_oprt() {
        return nrp_oprt;
    }

    public String getShift() {
        return shift;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTanggal_input() {
        return tanggal_input;
    }

    public String getWaktu_kritis() {
        return waktu_kritis;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNama_oprt(String nama_oprt) {
        this.nama_oprt = nama_oprt;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public void setNrp_oprt(String nrp_oprt) {
        this.nrp_oprt = nrp_oprt;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTanggal_input(String tanggal_input) {
        this.tanggal_input = tanggal_input;
    }

    public void setWaktu_kritis(String waktu_kritis) {
        this.waktu_kritis = waktu_kritis;
    }

    /**
     * Each line assigns a field to itself, so the object ends with every field null, the same
     * state an empty constructor body would give.
     */
    public ClsFaCheck() {
        this.cn_unit = cn_unit;
        this.nrp_oprt = nrp_oprt;
        this.nama_oprt = nama_oprt;
        this.nrp_gl = nrp_gl;
        this.fleet = fleet;
        this.lokasi = lokasi;
        this.waktu_kritis = waktu_kritis;
        this.shift = shift;
        this.status = status;
        this.tanggal_input = tanggal_input;
    }
}
