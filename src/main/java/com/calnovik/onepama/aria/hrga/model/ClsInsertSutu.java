/*
 * Collects the values for one record in a single object: text fields, Integer counters such as
 * hari and the c_ values, and two fields, error and messages, that can carry an outcome back in
 * the same object. Every field is public and nothing links the fields. hari is stored as given
 * rather than computed from awal and akhir, and the c_ counters are neither summed nor checked. A
 * new instance has all twenty-two fields null.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsInsertSutu {
    public String tglst;
    public String nomorst;
    public String nrp;
    /**
     * These are Integer rather than int, so an unset counter is null, not 0. Arithmetic on them
     * must check for null before unboxing, or it throws NullPointerException.
     */
    public Integer c_tahunan;
    public Integer c_besar;
    public Integer c_lapangan;
    public Integer c_lain2;
    /**
     * awal, akhir and tglst are kept as text. Nothing here keeps hari consistent with them, so a
     * caller that changes awal or akhir must update hari as well.
     */
    public String awal;
    public String akhir;
    public Integer hari;
    public String keperluan;
    public Integer c_perjalanan;
    public String tujuan;
    public String nrpAtasan;
    public String district;
    public String catatan;
    public String remarks;
    public String tglpersetujuan;
    /**
     * persetujuanatasan is a nullable Integer. It is stored apart from the text date
     * tglpersetujuan, and neither field is set from the other.
     */
    public Integer persetujuanatasan;
    public String periodetugas;
    /**
     * error and messages sit beside the input fields, so the same object can be returned with an
     * outcome. They stay null until set.
     */
    public String error;
    public String messages;

    /**
     * Leaves all fields null; values are filled through the setters or by direct field writes.
     */
    public ClsInsertSutu(){

    }

    public String getTglst() {
        return tglst;
    }

    public String getNomorst() {
        return nomorst;
    }

    public String getNrp() {
        return nrp;
    }

    public Integer getC_tahunan() {
        return c_tahunan;
    }

    public Integer getC_besar() {
        return c_besar;
    }

    public Integer getC_lapangan() {
        return c_lapangan;
    }

    public Integer getC_lain2() {
        return c_lain2;
    }

    public String getAwal() {
        return awal;
    }

    public String getAkhir() {
        return akhir;
    }

    public Integer getHari() {
        return hari;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public Integer getC_perjalanan() {
        return c_perjalanan;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getNrpAtasan() {
        return nrpAtasan;
    }

    public String getDistrict() {
        return district;
    }

    public String getCatatan() {
        return catatan;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTglpersetujuan() {
        return tglpersetujuan;
    }

    public Integer getPersetujuanatasan() {
        return persetujuanatasan;
    }

    public String getPeriodetugas() {
        return periodetugas;
    }

    public String getError() {
        return error;
    }

    public String getMessages() {
        return messages;
    }

    public void setTglst(String tglst) {
        this.tglst = tglst;
    }

    public void setNomorst(String nomorst) {
        this.nomorst = nomorst;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setC_tahunan(Integer c_tahunan) {
        this.c_tahunan = c_tahunan;
    }

    public void setC_besar(Integer c_besar) {
        this.c_besar = c_besar;
    }

    public void setC_lapangan(Integer c_lapangan) {
        this.c_lapangan = c_lapangan;
    }

    public void setC_lain2(Integer c_lain2) {
        this.c_lain2 = c_lain2;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setHari(Integer hari) {
        this.hari = hari;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setC_perjalanan(Integer c_perjalanan) {
        this.c_perjalanan = c_perjalanan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setNrpAtasan(String nrpAtasan) {
        this.nrpAtasan = nrpAtasan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTglpersetujuan(String tglpersetujuan) {
        this.tglpersetujuan = tglpersetujuan;
    }

    public void setPersetujuanatasan(Integer persetujuanatasan) {
        this.persetujuanatasan = persetujuanatasan;
    }

    public void setPeriodetugas(String periodetugas) {
        this.periodetugas = periodetugas;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }
}
